/*
 * Thin wrappers over visible, nightModeFlags and isDarkMode() from the other extension files, in
 * setter, getter-function and property forms.
 */
package com.yandex.pay.core.extensions

import android.content.Context
import android.content.res.Resources
import android.view.View

/**
 * Accessor and function forms of the helpers in UiExt and ViewExt, for the callers that use them.
 */
internal fun View.setVisible(visible: Boolean) {
    this.visible = visible
}

internal fun Context.getNightModeFlags(): Int = nightModeFlags

internal fun Resources.getNightModeFlags(): Int = nightModeFlags

/**
 * JvmName avoids a JVM signature clash with the isDarkMode property getter, which also compiles to
 * a static method taking Resources.
 */
@JvmName("isDarkModeOf")
internal fun isDarkMode(resources: Resources): Boolean = resources.isDarkMode()

internal val Resources.isDarkMode: Boolean
    get() = isDarkMode()

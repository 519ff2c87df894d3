/*
 * Describes a screen to navigate to; its default key is the runtime class name, which names its
 * back-stack entry.
 */
package com.yandex.pay.core.navigation

import androidx.fragment.app.Fragment

interface BaseScreen {
    val animated: Boolean
    val fragmentCreator: () -> Fragment

    fun getScreenKey(): String = this::class.java.name
}

/*
 * Treats View visibility as a boolean: it reads true only for VISIBLE, and setting it to false
 * gives GONE, not INVISIBLE. hide and show simply set that flag.
 */
package com.yandex.pay.core.extensions

import android.view.View

internal var View.visible
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

internal fun View.hide() {
    visible = false
}

internal fun View.show() {
    visible = true
}

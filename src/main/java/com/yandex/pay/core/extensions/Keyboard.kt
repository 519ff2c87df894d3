package com.yandex.pay.core.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

internal object Keyboard {

    /**
     * Returns the [InputMethodManager]
     */
    private fun inputMethodManager(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager

    /**
     * Hide input method
     */
    fun hide(view: View) {
        // Flags 0 hides the keyboard regardless of how it was shown.
        inputMethodManager(view = view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Shows the keyboard
     * You can pass any view from your activity window
     */
    fun show(view: View) {
        // Posted so the request runs after the view is laid out and focusable; calling right away
        // may be ignored.
        view.post {
            inputMethodManager(view = view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

/*
 * Base for the card form's fields. A subclass supplies editText and calls listen, which wires text
 * changes to onTextChanged and the keyboard's editor action to onNext. Both callbacks default to
 * doing nothing, so a field works before the fragment sets them.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.dalnonor.intouch.control.EditorActionDispatcher

/**
 * A field of the card form; onTextChanged gets every change, onNext the keyboard's action.
 */
abstract class CardFieldInput(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var onTextChanged: (String) -> Unit = {}
    var onNext: () -> Unit = {}

    abstract val editText: EditText

    /** Called from the field's init once its layout is inflated; [kind] is its EditorActionDispatcher case. */
    protected fun listen(kind: Int) {
        orientation = VERTICAL
        // A null Editable is passed on as an empty string.
        editText.doAfterTextChanged { onTextChanged(it?.toString().orEmpty()) }
        editText.setOnEditorActionListener(EditorActionDispatcher(this, kind))
    }

    /**
     * Enabling or disabling the wrapper also turns typing in the inner field on or off.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText.isEnabled = enabled
    }

    companion object {
        /** EditorActionDispatcher's entry for the date field. */
        @JvmStatic
        fun onDateEditorAction(input: CardFieldInput, view: TextView, actionId: Int, event: KeyEvent?): Boolean = onFieldEditorAction(input, view, actionId, event)

        /** EditorActionDispatcher's entry for the number and CVC fields. */
        @JvmStatic
        fun onFieldEditorAction(input: CardFieldInput, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // Every editor action runs onNext and is reported as handled, whatever its action id.
            input.onNext()
            return true
        }
    }
}

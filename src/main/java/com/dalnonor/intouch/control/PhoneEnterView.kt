/*
 * Inflates a phone-entry layout and exposes its child views through accessors that look each one
 * up again on every call. Completion of the entry runs through onPhoneEditorAction, which calls
 * the stored onEditCompleted callback; that callback does nothing until setOnEditCompleted
 * replaces it.
 */
package com.dalnonor.intouch.control

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.doOnTextChanged
import com.dalnonor.intouch.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** A phone number field with a button that picks the number from the contacts. */
class PhoneEnterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /** Done or Enter in the field completes the entry. */
        @JvmStatic
        fun onPhoneEditorAction(view: PhoneEnterView, textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // Because && binds tighter than ||, this reads as an Enter key event or a Done action:
            // either one completes the entry, while any other action completes nothing but still
            // gets true below.
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                view.onEditCompleted(textView)
                textView.clearFocus()
            }
            return true
        }
    }

    private var onEditCompleted: (TextView) -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.view_phone_enter, this, true)
        vPhone().setOnEditorActionListener(EditorActionDispatcher(this, 0))
    }

    fun vPhone(): TextInputEditText = findViewById(R.id.etPhone)

    fun vInputPhone(): TextInputLayout = findViewById(R.id.tilPhone)

    fun vContacts(): CardView = findViewById(R.id.cvContacts)

    fun vContactsIcon(): ImageView = findViewById(R.id.ivContacts)

    fun vPhoneValue(): String = vPhone().text.toString()

    /** Receives the field when the user completes the entry. */
    fun setOnEditCompleted(listener: (TextView) -> Unit) {
        onEditCompleted = listener
    }

    /** Receives the text and its length after each change. */
    fun setDoOnTextChanged(listener: (CharSequence?, Int) -> Unit) {
        // Each call adds another text watcher without removing earlier ones, so calling it twice
        // runs both listeners; a null text is reported with length 0.
        vPhone().doOnTextChanged { text, _, _, _ -> listener(text, text?.length ?: 0) }
    }
}

/*
 * A card entry widget with three fields (number, expiry date and CVV) inflated through a view
 * binding and exposed as read-only properties. On the keyboard's Done or Enter, the three static
 * handlers move focus and the soft keyboard to the next empty field in a fixed order. Only once
 * all three fields hold text do they call the completion listener with the field just finished and
 * clear focus.
 */
package com.dalnonor.intouch.control

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dalnonor.intouch.databinding.BankCardViewBinding
import com.dalnonor.intouch.utils.extensions.addMask

class BankCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: BankCardViewBinding =
        BankCardViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigned in init, which runs after binding is inflated because Kotlin runs initializers in
     * declaration order.
     */
    private val imm: InputMethodManager

    /**
     * Does nothing until setOnEditCompleted replaces it, and only the most recently set listener
     * is kept.
     */
    private var onEditCompleted: (TextView) -> Unit = {

    }

    fun setOnEditCompleted(listener: (TextView) -> Unit) {
        onEditCompleted = listener
    }

    companion object {

        /**
         * From the number field, the order tried is date and then CVV. For example, with a date
         * typed but the CVV empty, focus moves to the CVV and the listener is not called.
         */
        @JvmStatic
        fun onNumberEditorAction(
            bankCardView: BankCardView,
            editText: TextInputEditText,
            textView: TextView,
            ctrlId: Int,
            event: KeyEvent?
        ): Boolean {
            // && binds tighter than ||, so this reads as an Enter key event or an IME Done action;
            // any other action skips the block.
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || ctrlId == EditorInfo.IME_ACTION_DONE) {

                if (bankCardView.vDate.text.isNullOrEmpty()) {
                    bankCardView.vDate.requestFocus()
                    bankCardView.imm.showSoftInput(bankCardView.vDate, InputMethodManager.SHOW_IMPLICIT)
                } else if (bankCardView.vCvv.text.isNullOrEmpty()) {
                    bankCardView.vCvv.requestFocus()
                    bankCardView.imm.showSoftInput(bankCardView.vCvv, InputMethodManager.SHOW_IMPLICIT)
                } else {
                    // Passes vNumber itself, not the editText argument, as the finished field.
                    bankCardView.onEditCompleted(bankCardView.vNumber)
                    editText.clearFocus()
                }

            }

            // Returns true in every case, so the action counts as handled even when it was neither
            // Enter nor Done.
            return true
        }

        /**
         * From the CVV field, the order tried is number and then date.
         */
        @JvmStatic
        fun onCvvEditorAction(
            bankCardView: BankCardView,
            editText: TextInputEditText,
            textView: TextView,
            ctrlId: Int,
            event: KeyEvent?
        ): Boolean {
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || ctrlId == EditorInfo.IME_ACTION_DONE) {

                if (bankCardView.vNumber.text.isNullOrEmpty()) {
                    bankCardView.vNumber.requestFocus()
                    bankCardView.imm.showSoftInput(bankCardView.vNumber, InputMethodManager.SHOW_IMPLICIT)
                } else if (bankCardView.vDate.text.isNullOrEmpty()) {
                    bankCardView.vDate.requestFocus()
                    bankCardView.imm.showSoftInput(bankCardView.vDate, InputMethodManager.SHOW_IMPLICIT)
                } else {
                    bankCardView.onEditCompleted(bankCardView.vCvv)
                    editText.clearFocus()
                }

            }

            return true
        }

        /**
         * From the date field, the order tried is CVV and then number, which closes the cycle
         * across the three handlers.
         */
        @JvmStatic
        fun onDateEditorAction(
            bankCardView: BankCardView,
            editText: TextInputEditText,
            textView: TextView,
            ctrlId: Int,
            event: KeyEvent?
        ): Boolean {
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || ctrlId == EditorInfo.IME_ACTION_DONE) {

                if (bankCardView.vCvv.text.isNullOrEmpty()) {
                    bankCardView.vCvv.requestFocus()
                    bankCardView.imm.showSoftInput(bankCardView.vCvv, InputMethodManager.SHOW_IMPLICIT)
                } else if (bankCardView.vNumber.text.isNullOrEmpty()) {
                    bankCardView.vNumber.requestFocus()
                    bankCardView.imm.showSoftInput(bankCardView.vNumber, InputMethodManager.SHOW_IMPLICIT)
                } else {
                    bankCardView.onEditCompleted(bankCardView.vDate)
                    editText.clearFocus()
                }

            }

            return true
        }

    }

    val vNumberInput: TextInputLayout get() = binding.tilNumber
    val vNumber: TextInputEditText get() = binding.etNumber
    val vNumberValue: String get() = vNumber.text.toString()

    val vDateInput: TextInputLayout get() = binding.tilDate
    val vDate: TextInputEditText get() = binding.etDate
    val vDateValue: String get() = vDate.text.toString()

    val vCvvInput: TextInputLayout get() = binding.tilCvv
    val vCvv: TextInputEditText get() = binding.etCvv
    val vCvvValue: String get() = vCvv.text.toString()

    /**
     * Needs binding to be set already, because the field getters used here read it; moving this
     * block above the binding property would break that.
     */
    init {
        imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        vNumber.addMask("[0000] [0000] [0000] [0000999]")
        // The last argument is 0, 1 or 2 depending on the field, and each listener also receives
        // this view and its own field.
        vNumber.setOnEditorActionListener(BankCardEditorActionListener(this, vNumber, 0))

        vDate.addMask("[00]{/}[00]")
        vDate.setOnEditorActionListener(BankCardEditorActionListener(this, vDate, 1))

        vCvv.addMask("[000]")
        vCvv.setOnEditorActionListener(BankCardEditorActionListener(this, vCvv, 2))
    }

}

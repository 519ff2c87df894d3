/*
 * Extension helpers that turn a list of text fields into a code entry of one character per cell:
 * listenAsCode wires keys and text changes, stepBackOnDelete handles delete in an empty cell, and
 * fillCode and clearCode set or empty all cells. Text changes made by fillCode, clearCode and
 * stepBackOnDelete pass through the listeners that listenAsCode installed. SmsCodeFragment is the
 * shared screen for the login code layout.
 */
package com.dalnonor.intouch.ui.base

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputEditText
import com.dalnonor.intouch.R
import com.dalnonor.intouch.databinding.FragmentConfirmSignDocBinding
import com.dalnonor.intouch.databinding.FragmentLoginBySmsBinding
import com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.filter.BeautifulNumberFilterKeyListener
import com.dalnonor.intouch.utils.extensions.localise

/** The login code's six cells (the added number's code shows in the same layout). */
val FragmentLoginBySmsBinding.codeCells: List<TextInputEditText>
    get() = listOf(etOne, etTwo, etThree, etFour, etFive, etSix)

/** The signing code's four cells. */
val FragmentConfirmSignDocBinding.codeCells: List<TextInputEditText>
    get() = listOf(etOne, etTwo, etThree, etFour)

/**
 * The cells of an SMS code, one digit a cell. Their keys go to [fragment]'s `onDigitKey` through
 * [BeautifulNumberFilterKeyListener] as [caseId] chooses it; a typed digit moves on to the next
 * cell, and once every cell holds one the whole code goes to [onCode].
 */
fun List<TextInputEditText>.listenAsCode(fragment: BaseFragment<*>, caseId: Int, onCode: (String) -> Unit) =
    forEachIndexed { index, cell ->
        cell.setOnKeyListener(BeautifulNumberFilterKeyListener(index, cell, fragment, caseId))
        cell.doAfterTextChanged {
            // An emptied cell, whether by delete, clearCode or stepBackOnDelete, neither moves
            // focus nor sends a code.
            if (cell.text.isNullOrEmpty()) return@doAfterTextChanged
            // The last cell has no next one, so focus stays there.
            getOrNull(index + 1)?.requestFocus()
            val code = joinToString("") { it.text.toString() }
            // The code counts as whole when the joined length equals the cell count: four cells
            // holding 1, 2, 3, 4 give "1234", length 4, so onCode runs.
            if (code.length == size) onCode(code)
        }
    }

/** Delete in the empty cell at [index] empties the cell before it and goes there; true when it did. */
fun List<TextInputEditText>.stepBackOnDelete(index: Int, keyCode: Int, event: KeyEvent): Boolean {
    // Acts only on the key-down of delete, in an empty cell other than the first.
    if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && this[index].text.isNullOrEmpty() && index > 0) {
        this[index - 1].apply {
            // Emptying the previous cell fires its text listener, which returns at once because
            // the cell is empty.
            text = null
            requestFocus()
        }
        // Returning true consumes the key event.
        return true
    }
    return false
}

/** Puts [code] in the cells, a digit a cell, as if typed. */
fun List<TextInputEditText>.fillCode(code: String) =
    code.forEachIndexed { index, digit -> getOrNull(index)?.setText(digit.toString()) }

/** Empties the cells and puts the focus back in the first. */
fun List<TextInputEditText>.clearCode() {
    forEach { it.text = null }
    // The list must hold a cell; first() throws on an empty one.
    first().requestFocus()
}

/**
 * A screen of the login's SMS code, in its layout (the SMS login, the added number's code): the
 * number the code went to and the resend button's countdown.
 */
abstract class SmsCodeFragment : BaseFragment<FragmentLoginBySmsBinding>(), BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginBySmsBinding
        get() = FragmentLoginBySmsBinding::inflate

    fun initView(phone: String) {
        binding.tvSubtitle.text = localise(R.string.login_sms_sent_to, phone)
    }

    /** The resend button is enabled once the countdown has ended in its own text. */
    fun updateTimerButtonText(text: String) {
        binding.tvResendSms.text = text
        // Any text but the exact localised send-again string, such as a countdown, leaves the
        // button disabled.
        binding.btnResendSms.isEnabled = text == localise(R.string.send_sms_again)
    }
}

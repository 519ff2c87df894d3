/*
 * Regroups the digits of an EditText with spaces as the user types. afterTextChanged replaces the
 * text with setText, which calls afterTextChanged again. The isChanged flag makes that nested call
 * reset the flag and return. The other two watcher callbacks do nothing.
 */
package com.dalnonor.intouch.tools

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import com.dalnonor.intouch.utils.extensions.toEditable
import com.dalnonor.intouch.utils.extensions.trimToLong
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class DecimalTextWatcher(private val editText: EditText) : TextWatcher {

    var isChanged: Boolean = false

    init {
        // Added to the existing filters, so the limit of 11 also counts the spaces, as in "999 999
        // 999".
        editText.filters = editText.filters + InputFilter.LengthFilter(11)
    }

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Empty input also clears the flag and is left unformatted.
        if (isChanged || s.isNullOrEmpty()) {
            isChanged = false
            return
        }
        isChanged = true
        try {
            val prevText = editText.text.toString()
            val formatter = DecimalFormat()
            val decimalFormatSymbols = DecimalFormatSymbols().apply {
                groupingSeparator = ' '
            }
            formatter.decimalFormatSymbols = decimalFormatSymbols
            val value = prevText.trimToLong()
            val text = formatter.format(value)
            val formattedText = text.toEditable()
            // Moves the cursor by the change in length. For example, with the default three-digit
            // grouping, "1234" with the cursor at 4 becomes "1 234" and the cursor moves to 4 + 5
            // - 4 = 5.
            val selection = editText.selectionEnd + formattedText.length - prevText.length
            editText.setText(formattedText)
            editText.setSelection(selection)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }
}

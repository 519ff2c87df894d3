/*
 * EditText helpers: reading and clearing the text, a live input mask, and showing or hiding a
 * TextInputLayout's error area.
 */
package com.dalnonor.intouch.utils.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputLayout

/** The text as typed. */
fun EditText.value(): String = text.toString()

fun EditText.clear() = setText("")

/**
 * Formats the input as the mask shows it while the user types: inside `[]` a `0` is a digit that
 * must be typed and a `9` one that may be; `{x}` and characters outside brackets are put in as
 * they are, e.g. "[00]{/}[00]" makes "1225" read "12/25". Only digits are kept from the input.
 */
fun EditText.addMask(mask: String) {
    // The mask is parsed once. "[00]{/}[00]" gives the slots digit, digit, '/', digit, digit;
    // braces are dropped, so the character inside them becomes a fixed slot.
    val slots = mutableListOf<Char?>() // null: a digit slot, else a fixed character
    var inBrackets = false
    for (c in mask) when {
        c == '[' -> inBrackets = true
        c == ']' -> inBrackets = false
        c == '{' || c == '}' -> Unit
        inBrackets && (c == '0' || c == '9') -> slots.add(null)
        else -> slots.add(c)
    }
    addTextChangedListener(object : TextWatcher {
        private var editing = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            if (editing) return
            // Digits are collected from the current text, skipping a digit that sits at a fixed
            // slot holding that same digit, so the mask's own digits are not read as input.
            val digits = s.filterIndexed { i, c -> c.isDigit() && slots.getOrNull(i) != c }
            val formatted = StringBuilder()
            var next = 0
            for (slot in slots) {
                // Stops at the first slot after the last digit, so a fixed character appears only
                // once a digit follows it. "12" stays "12", "123" becomes "12/3", and "122567" is
                // cut to "12/25".
                if (next == digits.length) break
                if (slot == null) formatted.append(digits[next++]) else formatted.append(slot)
            }
            // Text already in mask form is left alone, which also ends the pass that the replace
            // below starts.
            if (formatted.toString() == s.toString()) return
            // replace calls this watcher again, and the flag makes that nested call return at
            // once.
            editing = true
            s.replace(0, s.length, formatted)
            editing = false
        }
    })
}

/** Shows or hides the error and helper text area under the field, so a field without an error takes no space for it. */
fun TextInputLayout.enableErrorContainer(isEnabled: Boolean) {
    // Every direct LinearLayout child of the layout is shown or hidden, since that is where the
    // error and helper texts sit.
    children.filterIsInstance<LinearLayout>().forEach { it.isVisible = isEnabled }
}

/*
 * Shows one text field holding the typed answer. Every change reports a one-item list with the
 * text, or an empty list while it is blank, so blank text counts as no answer. Done goes through
 * EditorActionDispatcher to handleEditorAction and on to finishEditing, which MixedAnswerView also
 * uses.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.question.question_view

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.dalnonor.intouch.databinding.UserAnswerQuestionViewBinding
import com.google.android.material.textfield.TextInputEditText

/**
 * The text typed as the answer to a question; the answer is that text, or nothing while it is blank.
 */
class UserAnswerView(
    context: Context,
    text: String,
    isEditable: Boolean,
    onAnswerChanged: (List<String>) -> Unit
) : FrameLayout(context) {

    private val binding = UserAnswerQuestionViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        with(binding.etUserAnswer) {
            // Set before the change listener is attached, so the saved answer is not reported
            // again on creation.
            setText(text)
            isEnabled = isEditable
            // Makes the keyboard offer the Done action that finishEditing handles.
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener(EditorActionDispatcher(this, 1))
            doAfterTextChanged { onAnswerChanged(listOfNotNull(it?.toString()?.takeIf(String::isNotBlank))) }
        }
    }

    companion object {
        /** Entry point of EditorActionDispatcher (1). */
        @JvmStatic
        fun handleEditorAction(editText: TextInputEditText, view: TextView, actionId: Int, event: KeyEvent?): Boolean =
            finishEditing(editText, actionId)

        /** "Done" ends the typing: the field loses focus and the keyboard hides. */
        internal fun finishEditing(editText: TextInputEditText, actionId: Int): Boolean {
            // Returning false for other actions leaves them to the field's default handling.
            if (actionId != EditorInfo.IME_ACTION_DONE) return false
            editText.clearFocus()
            (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                ?.hideSoftInputFromWindow(editText.windowToken, 0)
            return true
        }
    }
}

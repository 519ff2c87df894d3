/*
 * Shows a check box for each option, then an own-answer box, and under them a text field shown
 * only while that box is checked. The chosen options and own text live in this view. Every box
 * change (through CheckedChangeDispatcher into handleCheckedChange) and every text change calls
 * notifyAnswer. It reports the chosen options in options order, then the own text if it is not
 * blank. Done goes through EditorActionDispatcher to UserAnswerView.finishEditing.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.question.question_view

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.dalnonor.intouch.R
import com.dalnonor.intouch.databinding.CheckBoxQuestionItemBinding
import com.dalnonor.intouch.databinding.UserAnswerQuestionViewBinding
import com.google.android.material.textfield.TextInputEditText

/**
 * The options of a mixed question and, under the last box ("own answer"), a field for an answer of
 * one's own; the answer is the chosen options, then the own text when that box is chosen.
 */
class MixedAnswerView(
    context: Context,
    private val options: List<String>,
    answer: List<String>,
    isEditable: Boolean,
    private val onAnswerChanged: (List<String>) -> Unit
) : FrameLayout(context) {

    /**
     * Saved values are split: those among the options are chosen boxes, and the first other value
     * is the own text. Example: options A, B and answer [B, "late"] check B and the own box, with
     * "late" in the field.
     */
    private val chosen = answer.filter { it in options }.toMutableSet()
    /**
     * null means the own box is unchecked; an empty string means it is checked with nothing typed.
     */
    private var ownText = answer.firstOrNull { it !in options }
    /**
     * Inflated without a parent; init adds it to the list after the boxes.
     */
    private val ownAnswer = UserAnswerQuestionViewBinding.inflate(LayoutInflater.from(context))

    init {
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val inflater = LayoutInflater.from(context)
        (options + context.getString(R.string.survey_own_answer)).forEachIndexed { index, option ->
            val isOwn = index == options.size
            CheckBoxQuestionItemBinding.inflate(inflater, list, true).cbAnswer.apply {
                text = option
                // The own box is checked exactly when saved text exists, in step with the field's
                // visibility set below.
                isChecked = if (isOwn) ownText != null else option in chosen
                isEnabled = isEditable
                setOnCheckedChangeListener(CheckedChangeDispatcher(isEditable, this@MixedAnswerView, isOwn, 1))
            }
        }
        with(ownAnswer.etUserAnswer) {
            setText(ownText)
            isEnabled = isEditable
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener(EditorActionDispatcher(this, 0))
            // Attached after setText, so the saved text is not reported when the view is built.
            doAfterTextChanged {
                ownText = it?.toString().orEmpty()
                notifyAnswer()
            }
        }
        ownAnswer.root.isVisible = ownText != null
        list.addView(ownAnswer.root)
        addView(list)
    }

    private fun notifyAnswer() {
        // Example: chosen {A} and own text "x" give [A, x]; own text "  " gives [A].
        onAnswerChanged(options.filter { it in chosen } + listOfNotNull(ownText?.takeIf { it.isNotBlank() }))
    }

    companion object {
        /** Entry point of CheckedChangeDispatcher (1): the own-answer box shows or hides the field. */
        @JvmStatic
        fun handleCheckedChange(isEditable: Boolean, view: MixedAnswerView, isOwnAnswer: Boolean, button: CompoundButton, isChecked: Boolean) {
            if (!isEditable) return
            if (isOwnAnswer) {
                view.ownAnswer.root.isVisible = isChecked
                // Checking the own box takes any text already in the field. Unchecking drops it
                // from the answer but leaves it in the field for a later check.
                view.ownText = if (isChecked) view.ownAnswer.etUserAnswer.text?.toString().orEmpty() else null
            } else {
                val option = button.text.toString()
                if (isChecked) view.chosen += option else view.chosen -= option
            }
            view.notifyAnswer()
        }

        /** Entry point of EditorActionDispatcher (0). */
        @JvmStatic
        fun handleEditorAction(editText: TextInputEditText, view: TextView, actionId: Int, event: KeyEvent?): Boolean =
            UserAnswerView.finishEditing(editText, actionId)
    }
}

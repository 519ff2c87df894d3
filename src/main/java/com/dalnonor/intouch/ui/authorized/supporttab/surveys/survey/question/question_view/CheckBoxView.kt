/*
 * Lists a check-box question's options through a TelecomSrvAdapter, each row a check box bound
 * from the set of chosen options. A row's change goes through CheckedChangeDispatcher to
 * handleCheckedChange. That method updates the set and reports the chosen options in the options'
 * own order, so the answer does not depend on the order of taps.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.question.question_view

import android.content.Context
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import com.dalnonor.intouch.R
import com.dalnonor.intouch.databinding.CheckBoxQuestionItemBinding
import com.dalnonor.intouch.databinding.CheckBoxQuestionViewBinding
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter

/**
 * The options of a check-box question, any number of them chosen; the answer is the chosen
 * options in their order. A view that is not editable (an archive survey) only shows the answer.
 */
class CheckBoxView(
    context: Context,
    private val options: List<String>,
    chosen: List<String>,
    isEditable: Boolean,
    private val onAnswerChanged: (List<String>) -> Unit
) : FrameLayout(context) {

    private val binding = CheckBoxQuestionViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * A set, so an option counts once however often it is checked. Saved values that are not among
     * the options stay in it but are never reported.
     */
    private val chosen = chosen.toMutableSet()

    init {
        binding.rvCheckBoxAnswers.adapter = TelecomSrvAdapter().apply {
            addViewHolder<String>(R.layout.check_box_question_item, bind = { option, _ ->
                CheckBoxQuestionItemBinding.bind(this).cbAnswer.apply {
                    // The listener comes off before isChecked is set, so binding a row again does
                    // not report its restored state as a new answer.
                    setOnCheckedChangeListener(null)
                    text = option
                    isChecked = option in this@CheckBoxView.chosen
                    isEnabled = isEditable
                    setOnCheckedChangeListener(CheckedChangeDispatcher(isEditable, this@CheckBoxView, false, 0))
                }
            })
            set(options)
        }
    }

    companion object {
        /** Entry point of CheckedChangeDispatcher (0): a change of an editable view changes the answer. */
        @JvmStatic
        fun handleCheckedChange(isEditable: Boolean, view: CheckBoxView, isOwnAnswer: Boolean, button: CompoundButton, isChecked: Boolean) {
            // Archive views are disabled and also ignore changes here.
            if (!isEditable) return
            val option = button.text.toString()
            if (isChecked) view.chosen += option else view.chosen -= option
            // Example: options A, B, C; checking C and then A reports [A, C].
            view.onAnswerChanged(view.options.filter { it in view.chosen })
        }
    }
}

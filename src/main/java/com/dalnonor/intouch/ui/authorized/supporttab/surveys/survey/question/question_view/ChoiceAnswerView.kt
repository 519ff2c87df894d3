/*
 * Builds a RadioGroup with one button per choice, so at most one is chosen. A choice found in the
 * saved answer is checked as its button is added. Each later check reports a one-item list with
 * the chosen text.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.question.question_view

import android.content.Context
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * One choice of several: the two answers of a yes/no question or the marks of a scale; the answer
 * is the choice made.
 */
class ChoiceAnswerView(
    context: Context,
    choices: List<String>,
    answer: List<String>,
    isEditable: Boolean,
    onAnswerChanged: (List<String>) -> Unit
) : FrameLayout(context) {

    init {
        val group = RadioGroup(context)
        choices.forEach { choice ->
            group.addView(RadioButton(context).apply {
                // The group checks and reports buttons by id, so each button needs its own.
                id = generateViewId()
                text = choice
                isEnabled = isEditable
            })
            if (choice in answer) group.check(group.getChildAt(group.childCount - 1).id)
        }
        // Set after the initial check, so restoring a saved answer does not report it again.
        group.setOnCheckedChangeListener { _, id -> onAnswerChanged(listOf(group.findViewById<RadioButton>(id).text.toString())) }
        addView(group)
    }
}

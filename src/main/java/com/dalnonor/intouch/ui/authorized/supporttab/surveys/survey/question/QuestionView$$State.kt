/*
 * Stands in as a QuestionView: showQuestion goes to BaseViewState.last under its name, with a
 * lambda repeating the call on a given view.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.question

import com.dalnonor.intouch.data.surveys.Question
import com.dalnonor.intouch.ui.base.BaseViewState

class `QuestionView$$State` : BaseViewState<QuestionView>(), QuestionView {
    override fun showQuestion(question: Question, position: Int, count: Int, answer: List<String>, isEditable: Boolean) =
        last("showQuestion") { it.showQuestion(question, position, count, answer, isEditable) }
}

/*
 * The question screen's one view call. AddToEndSingleStrategy is set on the method, so Moxy keeps
 * just its latest call and replays it to a view that attaches.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.question

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.data.surveys.Question
import com.dalnonor.intouch.ui.base.BaseView

interface QuestionView : BaseView {

    /** The question at [position] (from 0) of [count], with its [answer] so far. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showQuestion(question: Question, position: Int, count: Int, answer: List<String>, isEditable: Boolean)
}

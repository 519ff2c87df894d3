/*
 * Declares the FAQ screen's two commands. The strategy on the interface applies to both, so Moxy
 * keeps only the latest updateView and the latest initFilters and replays them to each view that
 * attaches.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.faq

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.data.AppInfo.QuestionCategory
import com.dalnonor.intouch.data.Question
import com.dalnonor.intouch.ui.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface FaqView : BaseView {

    fun updateView(questions: List<Question>)

    fun initFilters(faqCategories: List<QuestionCategory>, preselected: List<QuestionCategory>)
}

/*
 * Stands in for the FAQ view: updateView and initFilters each give the base class's last a tag of
 * their own name and a lambda that repeats the call.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.faq

import com.dalnonor.intouch.data.AppInfo.QuestionCategory
import com.dalnonor.intouch.data.Question
import com.dalnonor.intouch.ui.base.BaseViewState

class `FaqView$$State` : BaseViewState<FaqView>(), FaqView {
    override fun updateView(questions: List<Question>) = last("updateView") { it.updateView(questions) }

    override fun initFilters(faqCategories: List<QuestionCategory>, preselected: List<QuestionCategory>) =
        last("initFilters") { it.initFilters(faqCategories, preselected) }
}

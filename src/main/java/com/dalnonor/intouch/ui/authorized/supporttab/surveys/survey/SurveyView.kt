/*
 * The survey screen's two view calls. AddToEndSingleStrategy is set for the whole interface, so
 * Moxy keeps only the latest call of each kind and replays it to a view that attaches.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.data.surveys.DetailSurvey
import com.dalnonor.intouch.data.surveys.SurveyScreenButtonState
import com.dalnonor.intouch.ui.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface SurveyView : BaseView {

    fun initView(isArchiveSurvey: Boolean, surveyDetail: DetailSurvey?, showSendSurveyButton: SurveyScreenButtonState)

    fun showErrorRequiredQuestion(isShow: Boolean)
}

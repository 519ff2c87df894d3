/*
 * Stands in as a SurveyView. Both calls go to BaseViewState.last under the method's name, with a
 * lambda that repeats the call with the same arguments on a given view.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey

import com.dalnonor.intouch.data.surveys.DetailSurvey
import com.dalnonor.intouch.data.surveys.SurveyScreenButtonState
import com.dalnonor.intouch.ui.base.BaseViewState

class `SurveyView$$State` : BaseViewState<SurveyView>(), SurveyView {
    override fun initView(isArchiveSurvey: Boolean, surveyDetail: DetailSurvey?, showSendSurveyButton: SurveyScreenButtonState) =
        last("initView") { it.initView(isArchiveSurvey, surveyDetail, showSendSurveyButton) }

    override fun showErrorRequiredQuestion(isShow: Boolean) =
        last("showErrorRequiredQuestion") { it.showErrorRequiredQuestion(isShow) }
}

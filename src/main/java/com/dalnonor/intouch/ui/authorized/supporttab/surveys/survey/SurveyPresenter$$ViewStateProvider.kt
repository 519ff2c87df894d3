/*
 * Supplies the view state for SurveyPresenter: every getViewState call returns a new
 * SurveyView$$State.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SurveyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SurveyView$$State`()
}

/*
 * Supplies the view state for SurveysPresenter: every getViewState call returns a new
 * SurveysView$$State.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.surveys

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SurveysPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SurveysView$$State`()
}

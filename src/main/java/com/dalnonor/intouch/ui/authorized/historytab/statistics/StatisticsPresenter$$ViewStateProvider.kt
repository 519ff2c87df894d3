/*
 * Gives Moxy the view state for StatisticsPresenter; every call builds a fresh
 * StatisticsView$$State.
 */
package com.dalnonor.intouch.ui.authorized.historytab.statistics

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `StatisticsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `StatisticsView$$State`()
}

/*
 * Gives Moxy a new HistoryMainView$$State for each HistoryMainPresenter, to record and replay its
 * view commands.
 */
package com.dalnonor.intouch.ui.authorized.historytab

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `HistoryMainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `HistoryMainView$$State`()
}

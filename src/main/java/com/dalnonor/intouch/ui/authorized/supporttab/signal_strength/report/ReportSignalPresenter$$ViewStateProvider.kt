/*
 * Gives Moxy a new ReportSignalView$$State whenever it needs the view state of
 * ReportSignalPresenter.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.report

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ReportSignalPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ReportSignalView$$State`()
}

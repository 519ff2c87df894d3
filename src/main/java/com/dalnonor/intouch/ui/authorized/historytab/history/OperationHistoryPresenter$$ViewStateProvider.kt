/*
 * Gives Moxy the view state for OperationHistoryPresenter; every call builds a fresh
 * OperationHistoryView$$State.
 */
package com.dalnonor.intouch.ui.authorized.historytab.history

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `OperationHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OperationHistoryView$$State`()
}

/*
 * Gives Moxy the view state for RatePresenter: a new RateView$$State for each getViewState call.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.rate.rate

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `RatePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RateView$$State`()
}

/*
 * Supplies the view state for RatesPresenter: each getViewState call creates a fresh
 * RatesView$$State command recorder.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.rate.rates

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `RatesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RatesView$$State`()
    }
}

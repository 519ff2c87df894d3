/*
 * Gives Moxy a new SpeedTestView$$State whenever it needs the view state of SpeedTestPresenter.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.speed_test

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SpeedTestPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SpeedTestView$$State`()
}

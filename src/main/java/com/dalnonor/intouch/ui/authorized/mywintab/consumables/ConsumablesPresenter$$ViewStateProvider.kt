/*
 * Gives Moxy a new ConsumablesView$$State for each consumables presenter it creates.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.consumables

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ConsumablesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ConsumablesView$$State`()
}

/*
 * Gives Moxy a new OfficesMainView$$State whenever it needs the view state of
 * OfficesMainPresenter.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.offices

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `OfficesMainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OfficesMainView$$State`()
}

/*
 * Supplies the contact-centre presenter's view state: a new `CallCenterView$$State` for each
 * getViewState call.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.callcenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CallCenterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CallCenterView$$State`()
}

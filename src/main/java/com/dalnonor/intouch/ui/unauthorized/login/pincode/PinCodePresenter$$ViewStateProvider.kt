/*
 * Gives Moxy the view state that PinCodePresenter records its commands in, a PinCodeView$$State.
 */
package com.dalnonor.intouch.ui.unauthorized.login.pincode

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PinCodePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PinCodeView$$State`()
}

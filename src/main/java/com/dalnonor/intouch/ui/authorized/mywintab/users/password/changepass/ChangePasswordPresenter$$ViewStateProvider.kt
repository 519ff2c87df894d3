/*
 * Gives Moxy the view state for ChangePasswordPresenter: a new ChangePasswordView$$State for each
 * getViewState call.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.password.changepass

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ChangePasswordPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ChangePasswordView$$State`()
}

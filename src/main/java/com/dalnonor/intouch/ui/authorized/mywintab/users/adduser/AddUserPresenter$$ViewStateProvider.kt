/*
 * Gives Moxy the view state for AddUserPresenter: a new AddUserView$$State for each getViewState
 * call.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.adduser

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AddUserPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AddUserView$$State`()
}

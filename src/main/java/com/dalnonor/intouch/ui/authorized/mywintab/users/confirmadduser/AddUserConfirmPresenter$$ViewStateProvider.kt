/*
 * Supplies Moxy with the view state for AddUserConfirmPresenter, returning a new
 * AddUserConfirmView$$State on each call.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.confirmadduser

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AddUserConfirmPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return  `AddUserConfirmView$$State`()
    }
}

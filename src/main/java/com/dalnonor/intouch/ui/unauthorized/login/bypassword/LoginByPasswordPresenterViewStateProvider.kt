/*
 * Supplies Moxy with a new LoginByPasswordView$$State whenever the presenter needs a view state
 * that records and replays view commands.
 */
package com.dalnonor.intouch.ui.unauthorized.login.bypassword

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `LoginByPasswordPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `LoginByPasswordView$$State`()
}

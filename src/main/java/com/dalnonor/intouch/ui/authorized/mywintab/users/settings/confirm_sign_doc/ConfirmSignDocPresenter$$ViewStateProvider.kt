/*
 * Supplies Moxy with a new ConfirmSignDocView$$State on each call, the store that keeps the view's
 * commands for its presenter.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.confirm_sign_doc

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ConfirmSignDocPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ConfirmSignDocView$$State`()
}

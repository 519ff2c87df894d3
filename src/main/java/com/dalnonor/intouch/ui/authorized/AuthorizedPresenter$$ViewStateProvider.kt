/*
 * Gives Moxy a new AuthorizedView$$State for each AuthorizedPresenter, to record and replay its
 * view commands.
 */
package com.dalnonor.intouch.ui.authorized

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AuthorizedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AuthorizedView$$State`()
}

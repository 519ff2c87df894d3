/*
 * Gives Moxy the view state that UnAuthorizedPresenter records its commands in, an
 * UnAuthorizedView$$State.
 */
package com.dalnonor.intouch.ui.unauthorized.main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `UnAuthorizedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `UnAuthorizedView$$State`()
}

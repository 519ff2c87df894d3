/*
 * Gives Moxy the view state for MyWinPresenter, building a new MyWinView$$State on each call.
 */
package com.dalnonor.intouch.ui.authorized.mywintab

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MyWinPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MyWinView$$State`()
}

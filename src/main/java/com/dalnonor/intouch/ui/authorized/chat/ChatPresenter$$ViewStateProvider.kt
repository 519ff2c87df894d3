/*
 * Gives Moxy a new ChatView$$State for each ChatPresenter, to record and replay its view commands.
 */
package com.dalnonor.intouch.ui.authorized.chat

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ChatPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ChatView$$State`()
}

/*
 * Gives Moxy a fresh ThanksView$$State for each ThanksPresenter, which records the commands sent
 * to its views.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.thanks

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ThanksPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ThanksView$$State`()
}

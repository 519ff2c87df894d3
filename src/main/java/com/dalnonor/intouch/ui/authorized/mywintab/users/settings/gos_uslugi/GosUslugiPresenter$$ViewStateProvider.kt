/*
 * Supplies Moxy with a new GosUslugiView$$State on each call, which keeps the loadUrl command for
 * replay.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_uslugi

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `GosUslugiPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `GosUslugiView$$State`()
}

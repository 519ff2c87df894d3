/*
 * Supplies Moxy with a new GosValidateView$$State on each call, which keeps the initView command
 * for replay.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_validate

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `GosValidatePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `GosValidateView$$State`()
}

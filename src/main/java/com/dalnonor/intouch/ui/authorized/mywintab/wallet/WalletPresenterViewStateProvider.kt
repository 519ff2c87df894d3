/*
 * Gives Moxy a new WalletViewState on every request; that state queues and relays
 * WalletPresenter's view commands.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.wallet

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class WalletPresenterViewStateProvider : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        WalletViewState()
}

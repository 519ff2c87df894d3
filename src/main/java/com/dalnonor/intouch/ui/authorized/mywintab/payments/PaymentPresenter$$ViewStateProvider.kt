/*
 * Gives Moxy a fresh PaymentView$$State for each PaymentPresenter, which records the commands sent
 * to its views.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.payments

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PaymentView$$State`()
}

/*
 * Supplies AutoPaymentListPresenter with its view state: each getViewState call returns a fresh
 * AutoPaymentListView$$State.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AutoPaymentListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AutoPaymentListView$$State`()
}

/*
 * Gives Moxy a fresh AutoPaymentView$$State for each AutoPaymentPresenter, which records the
 * commands sent to its views.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.detail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AutoPaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AutoPaymentView$$State`()
}

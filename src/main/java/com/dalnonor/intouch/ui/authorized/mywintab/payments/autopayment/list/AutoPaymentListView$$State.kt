/*
 * Implements AutoPaymentListView for Moxy: initView is passed to last under its name, with a
 * lambda that repeats the call, null list included, on an attached view.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.list

import com.dalnonor.intouch.data.AutoPayment
import com.dalnonor.intouch.ui.base.BaseViewState

class `AutoPaymentListView$$State` : BaseViewState<AutoPaymentListView>(), AutoPaymentListView {
    override fun initView(paymentList: List<AutoPayment>?) = last("initView") { it.initView(paymentList) }
}

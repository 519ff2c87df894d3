/*
 * Declares the list screen's single command. The list may be null, and AddToEndSingleStrategy
 * keeps only the latest list to replay to a view that attaches later.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.data.AutoPayment
import com.dalnonor.intouch.ui.base.BaseView

interface AutoPaymentListView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initView(paymentList: List<AutoPayment>?)
}

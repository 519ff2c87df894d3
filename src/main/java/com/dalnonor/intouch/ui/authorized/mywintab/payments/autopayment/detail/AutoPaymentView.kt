/*
 * Declares the one command the autopayment detail screen takes. Under AddToEndSingleStrategy, Moxy
 * keeps only the latest initView and replays it to a view that attaches later, so a recreated
 * screen gets the same payment and mode.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.detail

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.data.AutoPayment
import com.dalnonor.intouch.ui.base.BaseView

interface AutoPaymentView : BaseView {

    /** The payment to change, or null with the amount and number a new one starts from. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initView(payment: AutoPayment?, isCreateMode: Boolean, amount: Int, number: String)
}

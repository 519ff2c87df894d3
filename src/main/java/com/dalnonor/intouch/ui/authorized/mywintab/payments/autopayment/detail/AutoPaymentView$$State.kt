/*
 * Implements AutoPaymentView so commands can be sent while no view is attached: initView is handed
 * to last under its own name, with a lambda that makes the same call on a real view.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.detail

import com.dalnonor.intouch.data.AutoPayment
import com.dalnonor.intouch.ui.base.BaseViewState

class `AutoPaymentView$$State` : BaseViewState<AutoPaymentView>(), AutoPaymentView {
    override fun initView(payment: AutoPayment?, isCreateMode: Boolean, amount: Int, number: String) =
        last("initView") { it.initView(payment, isCreateMode, amount, number) }
}

/*
 * Records PaymentView's commands for Moxy. The prefilled phone, the error flags and the button
 * state go through last, with one entry per method tag. Opening contacts and the 3-D Secure page
 * go through once, matching the strategies PaymentView declares.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.payments

import com.dalnonor.intouch.data.Transaction
import com.dalnonor.intouch.ui.base.BaseViewState

class `PaymentView$$State` : BaseViewState<PaymentView>(), PaymentView {
    override fun fillPhone(phone: String) = last("fillPhone") { it.fillPhone(phone) }

    override fun openContacts() = once("openContacts") { it.openContacts() }

    override fun show3DS(transaction: Transaction) = once("show3DS") { it.show3DS(transaction) }

    /**
     * Each error flag has its own tag, so setting one flag never replaces another flag's recorded
     * state.
     */
    override fun visibilityAmountError(isShow: Boolean) = last("visibilityAmountError") { it.visibilityAmountError(isShow) }

    override fun visibilityCardNumberError(isShow: Boolean) = last("visibilityCardNumberError") { it.visibilityCardNumberError(isShow) }

    override fun visibilityCvvError(isShow: Boolean) = last("visibilityCvvError") { it.visibilityCvvError(isShow) }

    override fun visibilityDateError(isShow: Boolean) = last("visibilityDateError") { it.visibilityDateError(isShow) }

    override fun visibilityPhoneNumberError(isShow: Boolean) = last("visibilityPhoneNumberError") { it.visibilityPhoneNumberError(isShow) }

    override fun updateBtnConfirmStatus(isEnabled: Boolean) = last("updateBtnConfirmStatus") { it.updateBtnConfirmStatus(isEnabled) }
}

/*
 * The commands PaymentPresenter sends to the card top-up screen.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.payments

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.data.Transaction
import com.dalnonor.intouch.ui.base.BaseView

/**
 * By default, a command replaces the earlier one of the same method and is replayed to a
 * reattached view.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PaymentView : BaseView {

    fun fillPhone(phone: String)

    /**
     * This runs once and is not replayed, so a rotation does not reopen the contacts picker.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openContacts()

    /**
     * Likewise, a rotation does not show the 3-D Secure page a second time.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun show3DS(transaction: Transaction)

    fun visibilityAmountError(isShow: Boolean)

    fun visibilityCardNumberError(isShow: Boolean)

    fun visibilityCvvError(isShow: Boolean)

    fun visibilityDateError(isShow: Boolean)

    fun visibilityPhoneNumberError(isShow: Boolean)

    fun updateBtnConfirmStatus(isEnabled: Boolean)
}

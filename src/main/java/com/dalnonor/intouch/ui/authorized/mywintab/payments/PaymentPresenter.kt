package com.dalnonor.intouch.ui.authorized.mywintab.payments

import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.repository.PaymentRepository
import com.dalnonor.intouch.tools.WinPermission
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.RxBus
import com.dalnonor.intouch.utils.extensions.clearPhoneNumber
import java.time.YearMonth
import javax.inject.Inject

/**
 * The top-up by card of a phone number (the user's own by default): each field is checked as it
 * is typed, and the button is enabled once all of them are valid.
 */
@InjectViewState
@FragmentScope
class PaymentPresenter @Inject constructor(
    private val repository: PaymentRepository,
    private val rxBus: RxBus,
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router,
    private val winPermission: WinPermission
) : BasePresenter<PaymentView>() {

    private val validFields = mutableMapOf<String, Boolean>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        AppUser.current()?.userData?.login?.let { viewState.fillPhone(it) }
        viewState.updateBtnConfirmStatus(false)
    }

    private fun check(field: String, isValid: Boolean): Boolean {
        validFields[field] = isValid
        viewState.updateBtnConfirmStatus(FIELDS.all { validFields[it] == true })
        return isValid
    }

    fun validatePhone(phone: String) {
        viewState.visibilityPhoneNumberError(!check(PHONE, phone.clearPhoneNumber() != null))
    }

    fun validateAmount(amount: String) {
        viewState.visibilityAmountError(!check(AMOUNT, (amount.replace(" ", "").toDoubleOrNull() ?: 0.0) > 0))
    }

    fun validateCardNumber(number: String) {
        val digits = number.replace(" ", "")
        viewState.visibilityCardNumberError(!check(CARD, digits.length in 16..19 && digits.all { it.isDigit() }))
    }

    /** MMYY or MM/YY, not yet expired. */
    fun validateCardDate(date: String) {
        val digits = date.replace("/", "")
        val month = digits.take(2).toIntOrNull()
        val year = digits.drop(2).toIntOrNull()
        val isValid = digits.length == 4 && month in 1..12 && year != null &&
                !YearMonth.of(2000 + year, month!!).isBefore(YearMonth.now())
        viewState.visibilityDateError(!check(DATE, isValid))
    }

    fun validateCardCvv(cvv: String) {
        viewState.visibilityCvvError(!check(CVV, cvv.length == 3 && cvv.all { it.isDigit() }))
    }

    fun nextPressed(cardNumber: String, date: String, cvv: String, phone: String, amount: String) {
        validateCardNumber(cardNumber)
        validateCardDate(date)
        validateCardCvv(cvv)
        validatePhone(phone)
        validateAmount(amount)
    }

    fun contactsPressed() {
        winPermission.ensure(WinPermission.Permission.CONTACTS).subscriber { viewState.openContacts() }
    }

    fun autoPaymentListPressed() {
        tabRouter.navigateTo(Screens.authorizedAutoPaymentListScreen())
    }

    fun backPressed() {
        if (isDeepLinkNavigation) router.exit() else tabRouter.exit()
    }

    companion object {
        private const val PHONE = "phone"
        private const val AMOUNT = "amount"
        private const val CARD = "card"
        private const val DATE = "date"
        private const val CVV = "cvv"
        private val FIELDS = listOf(PHONE, AMOUNT, CARD, DATE, CVV)
    }
}

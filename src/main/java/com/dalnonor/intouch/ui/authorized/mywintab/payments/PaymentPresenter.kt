/*
 * Drives a card top-up screen. Each validate method records whether one of five fields is valid,
 * and the confirm button is enabled only when all five are. nextPressed rechecks everything, turns
 * the card into a cryptogram and sends it through PaymentRepository.checkNumber. A transaction
 * that asks for 3-D Secure parks its payment key, amount and phone, and the answer that arrives on
 * rxBus resumes it through post3ds. A finished transaction offers to set up an autopayment.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.payments

import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.Transaction
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.data.PAYMENT_ERROR
import com.dalnonor.intouch.network.repository.PaymentRepository
import com.dalnonor.intouch.tools.WinPermission
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.ui.dialogs.message.WebMessage
import com.dalnonor.intouch.ui.dialogs.message.createMessageDialog
import com.dalnonor.intouch.utils.RxBus
import com.dalnonor.intouch.utils.extensions.addTo
import com.dalnonor.intouch.utils.extensions.clearPhoneNumber
import com.dalnonor.intouch.utils.extensions.localise
import java.time.YearMonth
import javax.inject.Inject
import ru.cloudpayments.sdk.card.Card

/**
 * The top-up by card of a phone number (the user's own by default): each field is checked as it
 * is typed, and the button is enabled once all of them are valid. The card pays through the payment
 * service; a card that asks for 3-D Secure is confirmed on the bank's page first.
 */
@InjectViewState
@FragmentScope
class PaymentPresenter @Inject constructor(
    private val repository: PaymentRepository,
    private val rxBus: RxBus,
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router,
    private val winPermission: WinPermission
) : BasePresenter<PaymentView>() {

    /**
     * Maps each field name to its last check result. A field that was never checked is absent and
     * counts as invalid.
     */
    private val validFields = mutableMapOf<String, Boolean>()

    /** The payment key of the card payment that waits for the bank's 3-D Secure answer. */
    private var paymentKey: String? = null
    /**
     * These keep nextPressed's input for the 3-D Secure answer, which carries only md and paRes.
     */
    private var paidAmount = ""
    private var paidPhone = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The logged-in user's login fills the phone field, and with no user the field stays
        // empty.
        AppUser.current()?.userData?.login?.let { viewState.fillPhone(it) }
        // The button starts disabled because no field has been checked yet.
        viewState.updateBtnConfirmStatus(false)
        // MainActivity hands on the 3-D Secure dialog's result: Pair(md, paRes), or the error text.
        rxBus.subscribe { event ->
            val key = paymentKey ?: return@subscribe
            // This is reached only while a payment waits for 3-D Secure. Events other than a pair
            // of strings or a single string fall through without effect.
            when {
                event is Pair<*, *> && event.first is String && event.second is String ->
                    post3ds(event.first as String, event.second as String, key)
                event is String -> {
                    // Clearing the key ends the wait, so any later answer from the dialog is
                    // ignored.
                    paymentKey = null
                    errorHandler(PAYMENT_ERROR(event))
                }
            }
        }.addTo(disposables)
    }

    /**
     * Stores one field's result and recomputes the button from all five fields. It returns the
     * result so the caller can set that field's error flag.
     */
    private fun check(field: String, isValid: Boolean): Boolean {
        validFields[field] = isValid
        // With phone and amount valid but the card fields never typed, the button stays disabled.
        viewState.updateBtnConfirmStatus(FIELDS.all { validFields[it] == true })
        return isValid
    }

    fun validatePhone(phone: String) {
        // A number for which clearPhoneNumber returns null is invalid.
        viewState.visibilityPhoneNumberError(!check(PHONE, phone.clearPhoneNumber() != null))
    }

    fun validateAmount(amount: String) {
        // Spaces are dropped before parsing, so "1 500" gives 1500.0 and passes. Both "abc" and
        // "0" end up as 0 and fail.
        viewState.visibilityAmountError(!check(AMOUNT, (amount.replace(" ", "").toDoubleOrNull() ?: 0.0) > 0))
    }

    fun validateCardNumber(number: String) {
        val digits = number.replace(" ", "")
        // Accepts 16 to 19 digits once spaces are removed. A 15-digit number or one containing
        // letters fails.
        viewState.visibilityCardNumberError(!check(CARD, digits.length in 16..19 && digits.all { it.isDigit() }))
    }

    /** MMYY or MM/YY, not yet expired. */
    fun validateCardDate(date: String) {
        // Only the slash is removed, so MM/YY and MMYY both give four digits. A one-digit month
        // leaves three digits and fails the length check, and month 13 fails the range.
        val digits = date.replace("/", "")
        val month = digits.take(2).toIntOrNull()
        val year = digits.drop(2).toIntOrNull()
        // The year is read as 2000 plus the two digits. The card's own month still passes, because
        // only a month before the current one is refused.
        val isValid = digits.length == 4 && month in 1..12 && year != null &&
                !YearMonth.of(2000 + year, month!!).isBefore(YearMonth.now())
        viewState.visibilityDateError(!check(DATE, isValid))
    }

    fun validateCardCvv(cvv: String) {
        // Exactly three digits are required, so a four-digit code fails.
        viewState.visibilityCvvError(!check(CVV, cvv.length == 3 && cvv.all { it.isDigit() }))
    }

    fun nextPressed(cardNumber: String, date: String, cvv: String, phone: String, amount: String) {
        // Every field is rechecked so that untouched fields show their errors and the map is
        // complete before the gate below.
        validateCardNumber(cardNumber)
        validateCardDate(date)
        validateCardCvv(cvv)
        validatePhone(phone)
        validateAmount(amount)
        if (!FIELDS.all { validFields[it] == true }) return
        // A null cryptogram is shown as a card number error, and nothing is sent.
        val cryptogram = Card.cardCryptogram(cardNumber, date, cvv, repository.cloudApi.publicId)
            ?: return viewState.visibilityCardNumberError(true)
        // The phone is sent in cleared form, or empty when clearing returns null. The result
        // splits into the transaction and its payment key, which go on with the amount and phone
        // as typed.
        repository.checkNumber(cryptogram, "", amount, phone.clearPhoneNumber().orEmpty(), Card.getType(cardNumber))
            .doOnSubscribe { viewState.showProgressView() }
            .doFinally { viewState.hideProgressView() }
            .subscribe({ (transaction, key) -> onTransaction(transaction, key, amount, phone) }, { errorHandler(it) })
            .addTo(disposables)
    }

    /** A paid transaction ends the payment; one with the bank's page asks the holder for 3-D Secure. */
    private fun onTransaction(transaction: Transaction, key: String, amount: String, phone: String) {
        // Both paReq and acsUrl must be non-empty to ask for 3-D Secure; a transaction missing
        // either counts as finished.
        if (!transaction.paReq.isNullOrEmpty() && !transaction.acsUrl.isNullOrEmpty()) {
            // These are stored before show3DS, because the rxBus handler drops any answer that
            // arrives while paymentKey is null.
            paymentKey = key
            paidAmount = amount
            paidPhone = phone
            viewState.show3DS(transaction)
        } else {
            // A finished transaction ends any wait, so a stray later answer is ignored.
            paymentKey = null
            // The paid top-up may be repeated as an autopayment, with its payment key.
            context.createMessageDialog {
                dataSource(WebMessage.Data(WebMessage.MessageType.SUCCESS, localise(R.string.payment_success),
                    transaction.msg.orEmpty(), localise(R.string.payment_create_autopayment), localise(R.string.ok)))
                btnOrangeClickListener {
                    // The amount is cut to whole units: "1 500.75" becomes 1500.75 and then 1500.
                    router.navigateTo(Screens.authorizedAutoPaymentScreen(null, true,
                        amount.replace(" ", "").toDouble().toInt(), phone.clearPhoneNumber().orEmpty(), key))
                }
                // The second button has no action of its own.
                btnLightOrangeClickListener {}
            }.show()
        }
    }

    /**
     * Sends the bank's answer with the parked key. The result goes back through onTransaction with
     * the parked amount and phone, so a further 3-D Secure request would be shown again.
     */
    private fun post3ds(md: String, paRes: String, key: String) {
        repository.post3ds(md, paRes, key)
            .doOnSubscribe { viewState.showProgressView() }
            .doFinally { viewState.hideProgressView() }
            .subscribe({ onTransaction(it, key, paidAmount, paidPhone) }, {
                // A failed answer ends the wait before the error is shown.
                paymentKey = null
                errorHandler(it)
            })
            .addTo(disposables)
    }

    fun contactsPressed() {
        // openContacts runs from the subscriber of the CONTACTS permission request.
        winPermission.ensure(WinPermission.Permission.CONTACTS).subscriber { viewState.openContacts() }
    }

    fun autoPaymentListPressed() {
        router.navigateTo(Screens.authorizedAutoPaymentListScreen())
    }

    fun backPressed() {
        // Screens reached by deep link leave through router, and those inside the tab leave
        // through the main tab router.
        if (isDeepLinkNavigation) router.exit() else tabRouter.exit()
    }

    companion object {
        private const val PHONE = "phone"
        private const val AMOUNT = "amount"
        private const val CARD = "card"
        private const val DATE = "date"
        private const val CVV = "cvv"
        /**
         * These five fields must all be valid before the button is enabled or a payment is sent.
         */
        private val FIELDS = listOf(PHONE, AMOUNT, CARD, DATE, CVV)
    }
}

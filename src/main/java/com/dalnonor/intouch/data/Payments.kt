/*
 * These types cover card autopayments and payments. AutoPayment is read from the payment service,
 * AutoPaymentArgs is the body sent to it, and Transaction is one payment's result. Nearly every
 * AutoPayment field is nullable, but interval is not, so a parsed autopayment always holds one of
 * the three Interval values. In AutoPaymentArgs, Currency defaults to "RUB", while Email and
 * PaymentKey default to null and can be left out by callers.
 */
package com.dalnonor.intouch.data

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

/**
 * A card autopayment (subscription) as the payment service keeps it; a field that can't be read
 * is null.
 */
@Parcelize
data class AutoPayment(
    val id: String?,
    val accountId: String?,
    val description: String?,
    val email: String?,
    val amount: Int?,
    val currencyCode: String?,
    val currency: String?,
    val requireConfirmation: Boolean?,
    val startDate: LocalDate?,
    val intervalCode: Int?,
    val interval: Interval,
    val period: Int?,
    val cultureName: String?,
    val statusCode: Int?,
    val status: String?,
    val successfulTransitionNumber: Int?,
    val failedTransactionNumber: Int?,
    val lastTransactionDate: LocalDate?,
    val nextTransactionDate: LocalDate?,
    val recipientPhone: String?
) : Parcelable

/**
 * How often an autopayment charges, together with its period.
 */
enum class Interval {
    /**
     * Only these three values exist, so an interval outside them has no constant here.
     */
    DAY, WEEK, MONTH
}

/**
 * The body of an autopayment create or update; names as the payment service spells them.
 */
data class AutoPaymentArgs(
    val Description: String,
    val Amount: Int,
    val Currency: String = "RUB",
    val StartDate: String,
    val Interval: String,
    val Period: Int,
    val RecipientPhone: String,
    val Email: String? = null,
    val PaymentKey: String? = null
)

/**
 * A card payment's result; paReq and acsUrl are set when the bank asks for 3-D Secure.
 */
data class Transaction(
    val id: String,
    val reasonCode: Int?,
    val msg: String?,
    val paReq: String?,
    val acsUrl: String?
)

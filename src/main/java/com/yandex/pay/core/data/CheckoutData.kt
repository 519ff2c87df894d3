package com.yandex.pay.core.data

/**
 * Data package for checkout process
 *
 * Contains the selected card ID and the payment sheet.
 */
class CheckoutData internal constructor(
    val cardId: CardID,
    val paymentSheet: PaymentSheet
)

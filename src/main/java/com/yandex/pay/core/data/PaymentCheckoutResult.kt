package com.yandex.pay.core.data

/**
 * What a successful checkout hands to the merchant.
 */
public class PaymentCheckoutResult(
    public val paymentToken: PaymentToken,
    public val paymentMethodType: PaymentMethodType,
    public val lastFourDigits: String?,
    public val cardNetwork: CardNetwork?,
)

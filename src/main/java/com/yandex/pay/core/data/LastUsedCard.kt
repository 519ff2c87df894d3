package com.yandex.pay.core.data

/**
 * The card the pay button shows: the one last chosen for payment.
 */
public data class LastUsedCard(val last4Digits: String, val network: CardNetwork)

/*
 * Gives the cross-platform payment classes local aliases. Two are public; the payment sheet alias
 * stays internal.
 */
package com.yandex.pay.core.data

/**
 * The cross-platform classes the public wrappers of this package convert to and from.
 */
public typealias XPlat_PaymentMethod = com.yandex.xplat.yandex.pay.PaymentMethod

public typealias XPlat_PaymentMethodTypes = com.yandex.xplat.yandex.pay.PaymentMethodTypes

internal typealias XPlat_PaymentSheet = com.yandex.xplat.yandex.pay.PaymentSheet

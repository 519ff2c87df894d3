package com.yandex.pay.core.data

/**
 * String with encrypted merchant and transaction data.
 */
@JvmInline
public value class ServiceToken private constructor(val value: String)

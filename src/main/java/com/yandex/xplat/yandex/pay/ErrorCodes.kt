/*
 * Maps backend error reason strings to enum constants; matching ignores case, and unknown reasons
 * give null rather than failing.
 */
package com.yandex.xplat.yandex.pay

import java.util.Locale

internal fun errorCodeFromString(value: String): ErrorCodes? {
    // Input is uppercased with the default locale before matching, so "card_not_found" and
    // "CARD_NOT_FOUND" both give cardNotFound.
    return when (value.toUpperCase(Locale.getDefault())) {
        "INVALID_VERSION" -> ErrorCodes.invalidVersion
        "CARD_NOT_FOUND" -> ErrorCodes.cardNotFound
        "GATEWAY_NOT_FOUND" -> ErrorCodes.gatewayNotFound
        "INVALID_COUNTRY" -> ErrorCodes.invalidCountry
        "MERCHANT_ORIGIN_ERROR" -> ErrorCodes.merchantOriginError
        "MERCHANT_NOT_FOUND" -> ErrorCodes.merchantNotFound
        "INVALID_AMOUNT" -> ErrorCodes.invalidAmount
        "CODE_CHECK_FAILED" -> ErrorCodes.codeCheckFailed
        "INVALID_CURRENCY" -> ErrorCodes.invalidCurrency
        "AMOUNT_LIMIT_EXCEEDED" -> ErrorCodes.amountLimitExceeded
        "AMOUNT_MISMATCH" -> ErrorCodes.amountMismatch
        "CARD_NETWORK_NOT_SUPPORTED" -> ErrorCodes.cardNetworkNotSupported
        "INSECURE_MERCHANT_ORIGIN" -> ErrorCodes.insecureMerchantOrigin
        else -> null
    }
}

/**
 * Reasons the backend gives in an error response's data.message.
 */
enum class ErrorCodes {
    /**
     * Constant names are camelCase while the wire strings are upper snake case, so adding a code
     * needs a matching branch in errorCodeFromString.
     */
    invalidVersion,
    cardNotFound,
    gatewayNotFound,
    invalidCountry,
    merchantOriginError,
    merchantNotFound,
    invalidAmount,
    codeCheckFailed,
    invalidCurrency,
    amountLimitExceeded,
    amountMismatch,
    cardNetworkNotSupported,
    insecureMerchantOrigin,
}

/*
 * Maps backend error codes onto a public enum whose entries carry a user-facing string resource.
 * from is an exhaustive when without else, so every backend code has exactly one entry and there
 * is no fallback value.
 */
package com.yandex.pay.core.data

import androidx.annotation.StringRes
import com.yandex.pay.core.R
import com.yandex.xplat.yandex.pay.ErrorCodes

/**
 * Outcome of the order check: OK, or why the backend refused the order; every refusal has a text
 * for the user.
 */
public enum class ValidationResult(@StringRes internal val descriptionResourceID: Int?) {
    /**
     * This is the only entry without a description resource, so callers must handle the null
     * before showing any text.
     */
    OK(null),
    INVALID_VERSION(R.string.yandexpay_error_invalid_version),
    CARD_NOT_FOUND(R.string.yandexpay_error_card_not_found),
    GATEWAY_NOT_FOUND(R.string.yandexpay_error_gateway_not_found),
    INVALID_COUNTRY(R.string.yandexpay_error_invalid_country),
    MERCHANT_ORIGIN_ERROR(R.string.yandexpay_error_merchant_origin),
    MERCHANT_NOT_FOUND(R.string.yandexpay_error_merchant_not_found),
    INVALID_AMOUNT(R.string.yandexpay_error_invalid_amount),
    CODE_CHECK_FAILED(R.string.yandexpay_error_code_check_failed),
    INVALID_CURRENCY(R.string.yandexpay_error_invalid_currency),
    AMOUNT_LIMIT_EXCEEDED(R.string.yandexpay_error_amount_limit_exceeded),
    AMOUNT_MISMATCH(R.string.yandexpay_error_amount_mismatch),
    CARD_NETWORK_NOT_SUPPORTED(R.string.yandexpay_error_card_network_not_supported),
    INSECURE_MERCHANT_ORIGIN(R.string.yandexpay_error_insecure_merchant_origin),
    ;

    internal companion object {
        /**
         * from never returns OK, since no branch maps to it. If a code is added to ErrorCodes,
         * this when stops compiling until that code is mapped here.
         */
        fun from(code: ErrorCodes): ValidationResult = when (code) {
            ErrorCodes.invalidVersion -> INVALID_VERSION
            ErrorCodes.cardNotFound -> CARD_NOT_FOUND
            ErrorCodes.gatewayNotFound -> GATEWAY_NOT_FOUND
            ErrorCodes.invalidCountry -> INVALID_COUNTRY
            ErrorCodes.merchantOriginError -> MERCHANT_ORIGIN_ERROR
            ErrorCodes.merchantNotFound -> MERCHANT_NOT_FOUND
            ErrorCodes.invalidAmount -> INVALID_AMOUNT
            ErrorCodes.codeCheckFailed -> CODE_CHECK_FAILED
            ErrorCodes.invalidCurrency -> INVALID_CURRENCY
            ErrorCodes.amountLimitExceeded -> AMOUNT_LIMIT_EXCEEDED
            ErrorCodes.amountMismatch -> AMOUNT_MISMATCH
            ErrorCodes.cardNetworkNotSupported -> CARD_NETWORK_NOT_SUPPORTED
            ErrorCodes.insecureMerchantOrigin -> INSECURE_MERCHANT_ORIGIN
        }
    }
}

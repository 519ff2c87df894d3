/*
 * Failure kinds of card binding; each constant's name() is the code exactly as written here.
 */
package com.yandex.xplat.yandex.pay

enum class CardBindingServiceErrorCode {
    cancelled,
    emptyOAuthToken,
    undefinedStatus,
    challengeInvalidRedirectUrl,
    challengeHandlingError,
}

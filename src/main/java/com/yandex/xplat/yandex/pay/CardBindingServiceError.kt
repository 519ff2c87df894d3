/*
 * Factory functions for card binding errors, each pairing a fixed message with its own
 * CardBindingServiceErrorCode; the three response-based ones embed the response's status and
 * description through a shared formatter.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.YSError

open class CardBindingServiceError(
        message: String,
        val code: CardBindingServiceErrorCode
): YSError(message) {

    companion object {

        @JvmStatic
        fun cancelled(): CardBindingServiceError {
            return CardBindingServiceError(
                    "Card binding operation cancelled",
                    code = CardBindingServiceErrorCode.cancelled)
        }

        @JvmStatic
        fun emptyOAuthToken(): CardBindingServiceError {
            return CardBindingServiceError(
                    "Unable to bind a new card: OAuth token is empty.",
                    code = CardBindingServiceErrorCode.emptyOAuthToken)
        }

        @JvmStatic
        fun undefinedStatus(response: CheckBindingPaymentResponse): CardBindingServiceError {
            return CardBindingServiceError("Undefined binding payment status: ${responseDescription(response)}",
                    code = CardBindingServiceErrorCode.undefinedStatus)
        }

        @JvmStatic
        fun challengeInvalidRedirectUrl(response: CheckBindingPaymentResponse): CardBindingServiceError {
            return CardBindingServiceError(
                    "Invalid redirectUrl \"${response.redirectUrl}\" in response: ${responseDescription(response)}",
                    code = CardBindingServiceErrorCode.challengeInvalidRedirectUrl)
        }

        @JvmStatic
        fun challengeHandlingError(response: CheckBindingPaymentResponse, error: Any): CardBindingServiceError {
            return CardBindingServiceError(
                    "Failed to handle 3ds challenge for response: ${responseDescription(response)}, " +
                            "error: \"${if (error is YSError) error.message else error.toString()}\"",
                    code = CardBindingServiceErrorCode.challengeHandlingError)
        }

        @JvmStatic
        private fun responseDescription(response: DiehardResponse): String =
            "<DiehardResponse: status - ${response.status}, desc - ${response.statusDescription ?: "null"}>"
    }
}

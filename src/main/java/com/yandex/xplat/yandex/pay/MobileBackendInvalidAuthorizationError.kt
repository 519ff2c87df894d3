/*
 * An authorization-kind error raised by the SDK itself, with no further details beyond its
 * message. Its factories build a message naming the missing field, for use when only one of the
 * OAuth token and uid is supplied.
 */
package com.yandex.xplat.yandex.pay

open class MobileBackendInvalidAuthorizationError(message: String) : ExternalConvertibleError(
    ExternalErrorKind.authorization,
    ExternalErrorTrigger.internal_sdk,
    null,
    null,
    message
) {

    companion object {
        @JvmStatic
        private val ERROR_TAG = "Mobile backend invalid authorization error"

        @JvmStatic
        private fun missingFieldError(fieldName: String): MobileBackendInvalidAuthorizationError {
            return MobileBackendInvalidAuthorizationError(
                "$ERROR_TAG: \"$fieldName\" field is missing. Please, make sure that both \"Oauth\" & \"Uid\" values are provided."
            )
        }

        @JvmStatic
        fun missingOauthError(): MobileBackendInvalidAuthorizationError {
            return missingFieldError("Oauth")
        }

        @JvmStatic
        fun missingUidError(): MobileBackendInvalidAuthorizationError {
            return missingFieldError("Uid")
        }
    }
}

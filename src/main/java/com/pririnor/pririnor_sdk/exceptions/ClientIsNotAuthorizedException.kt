/*
 * Exception whose message falls back to CLIENT_IS_NOT_AUTHORIZED when the caller passes null or no
 * message.
 */
package com.pririnor.pririnor_sdk.exceptions

class ClientIsNotAuthorizedException(message: String? = null) : Exception(
    message ?: CLIENT_IS_NOT_AUTHORIZED
) {
    companion object {
        const val CLIENT_IS_NOT_AUTHORIZED = "Client is not authorized"
    }
}

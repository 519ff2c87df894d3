/*
 * Exception that keeps a numeric errorCode next to its message. Each companion factory pairs one
 * fixed message with a code chosen by the caller. SERVER_IS_UNAVAILABLE is the only public text,
 * and ClientRepositoryIml reuses it for 502 responses.
 */
package com.pririnor.pririnor_sdk.exceptions

class NetworkException(
    errorMessage: String,
    val errorCode: Int,
) : Exception(errorMessage) {

    companion object {

        private const val UNKNOWN_ERROR = "An unknown error occurred"

        private const val CANT_RECONNECT = "Can't reconnect to the server"

        private const val NO_TRANSFORMATION_FOUND = "Can't transformation request"

        const val SERVER_IS_UNAVAILABLE = "Server is unavailable"

        fun serverIsUnavailable(errorCode: Int): NetworkException {
            return NetworkException(SERVER_IS_UNAVAILABLE, errorCode)
        }

        fun unknownError(errorCode: Int): NetworkException {
            return NetworkException(UNKNOWN_ERROR, errorCode)
        }

        fun cantReconnect(errorCode: Int): NetworkException {
            return NetworkException(CANT_RECONNECT, errorCode)
        }

        fun noTransformationFound(errorCode: Int): NetworkException {
            return NetworkException(NO_TRANSFORMATION_FOUND, errorCode)
        }
    }
}

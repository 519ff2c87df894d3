/*
 * Exception for a missing connection; a null or omitted message is replaced by the
 * MISSED_CONNECTION text.
 */
package com.pririnor.pririnor_sdk.exceptions

class MissedConnectionException(message: String? = null) : Exception(
    message ?: MISSED_CONNECTION
) {
    companion object {
        const val MISSED_CONNECTION = "Connect is not exists"
    }
}

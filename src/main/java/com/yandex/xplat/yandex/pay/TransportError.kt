/*
 * Wraps transport failures in a YSError that carries a TransportErrorCodes value. The constructor
 * is private, so every instance comes from one of the four factories, each pairing the caller's
 * message with a fixed code.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.YSError

internal class TransportError private constructor(val code: TransportErrorCodes, message: String):
    YSError(message) {
    companion object {
        @JvmStatic
        fun badStatusCode(message: String): TransportError {
            return TransportError(TransportErrorCodes.badStatusCode, message)
        }

        @JvmStatic
        fun dataFormatError(message: String): TransportError {
            return TransportError(TransportErrorCodes.dataFormatError, message)
        }

        /**
         * This factory's name differs from its code, which is jsonSerializationError.
         */
        @JvmStatic
        fun serializationError(message: String): TransportError {
            return TransportError(TransportErrorCodes.jsonSerializationError, message)
        }

        @JvmStatic
        fun payloadError(message: String): TransportError {
            return TransportError(TransportErrorCodes.noPayload, message)
        }
    }
}

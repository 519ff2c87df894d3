/*
 * Transport-level error codes; each constant's name() is the code exactly as written here.
 */
package com.yandex.xplat.yandex.pay

enum class TransportErrorCodes {
    badStatusCode,
    dataFormatError,
    jsonSerializationError,
    noPayload,
}

/*
 * Maps integer message type codes to enum values; fromInt throws NoSuchElementException for
 * unknown codes.
 */
package com.pririnor.pririnor_sdk.domain.entities

enum class MessageType(val type: Int) {
    IN(1),
    OUT(2),
    AUTO(3),
    SYSTEM(4),
    RATING_IN(5),
    RATING_OUT(6),
    COMMENT(7);

    companion object {
        fun fromInt(type: Int) = values().first { it.type == type }
    }
}

/*
 * Maps read codes 0 and 1 to enum values; any other code makes fromInt throw
 * NoSuchElementException.
 */
package com.pririnor.pririnor_sdk.domain.entities

enum class ReadStatus(val status: Int) {
    UNREAD(0),
    READ(1);

    companion object {
        fun fromInt(status: Int): ReadStatus {
            return values().first { it.status == status }
        }
    }
}

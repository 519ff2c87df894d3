/*
 * Exception holding the integers reported as unknown fields; its message is always
 * UNKNOWN_FILED_SET.
 */
package com.pririnor.pririnor_sdk.exceptions

class UnknownFieldSetException(
    val unknownFields: List<Int>
): Exception(UNKNOWN_FILED_SET) {

    companion object {
        const val UNKNOWN_FILED_SET = "Some fields is unknown"
    }

}

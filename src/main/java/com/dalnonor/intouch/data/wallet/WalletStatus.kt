/*
 * Maps wallet status strings to enum constants and falls back to ACTIVE for any unrecognized text.
 */
package com.dalnonor.intouch.data.wallet

enum class WalletStatus(val value: String) {
    ACTIVE("Active"),
    DELETED("Deleted"),
    BLOCKED("Blocked"),
    
    ;

    companion object {
        /**
         * Matching is exact and case-sensitive, so "blocked" yields ACTIVE rather than BLOCKED.
         */
        fun fromValue(value: String): WalletStatus = when (value) {
            ACTIVE.value -> ACTIVE
            DELETED.value -> DELETED
            BLOCKED.value -> BLOCKED
            else -> ACTIVE
        }
    }
}

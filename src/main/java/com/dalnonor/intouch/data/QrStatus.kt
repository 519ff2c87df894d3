/*
 * Lists the three discount states, each with a fixed Russian display label and a lowercase wire
 * string that parseStatus reads back.
 */
package com.dalnonor.intouch.data

enum class QrStatus {
    INACTIVE,
    ACTIVE,
    ACTIVATED;

    val localizedValue: String
        get() = when (this) {
            INACTIVE -> "Промокоды"
            ACTIVE -> "Активные"
            ACTIVATED -> "Активированные"
        }

    val value: String
        get() = when (this) {
            INACTIVE -> "inactive"
            ACTIVE -> "active"
            ACTIVATED -> "activated"
        }
}

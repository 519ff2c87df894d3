/*
 * Delivery states, each paired with an integer code from 0 to 3.
 */
package com.pririnor.pririnor_sdk.domain.entities

enum class DeliveryStatus(val status: Int) {
    SENDING(0),
    SENT(1),
    DELIVERED(2),
    NOT_DELIVERED(3);

    companion object {
        fun fromInt(status: Int): DeliveryStatus{
            // A code outside 0–3 matches nothing, so first throws NoSuchElementException.
            return DeliveryStatus.values().first { it.status == status }
        }
    }
}

/*
 * Keeps the current analytics session id: startSession builds it from the merchant id, the current
 * epoch milliseconds and a random postfix, and closeSession resets it to a fixed marker string
 * that other threads can read through the volatile field.
 */
package com.yandex.pay.core.events

import com.yandex.pay.core.data.Merchant
import kotlin.random.Random

class SessionHolder(private val merchantDetails: Merchant) {

    @Volatile
    var sessionId: String = OUT_FROM_SESSION
        private set

    private fun generateRandomPostfix(): String {
        // 62 characters to draw from; each of the 13 postfix characters is drawn independently, so
        // repeats are possible.
        val alphabet = (('a'..'z') + ('A'..'Z') + ('0'..'9'))
        return (1..POSTFIX_SIZE)
            .map { alphabet.random(Random) }
            .joinToString("")
    }

    fun closeSession() {
        sessionId = OUT_FROM_SESSION
    }

    fun startSession() {
        sessionId = merchantDetails.id.value + System.currentTimeMillis() + generateRandomPostfix()
    }

    private companion object {
        @Deprecated("")
        const val POSTFIX_SIZE = 13

        @Deprecated("")
        const val OUT_FROM_SESSION = "out_from_session"
    }
}

/*
 * Polling step names; toString returns the lowercase value, so RETRY prints as retry.
 */
package com.yandex.xplat.yandex.pay.polling

enum class PollingStep(val value: String) {
    RETRY("retry"),
    DONE("done");

    override fun toString(): String { return this.value }
}

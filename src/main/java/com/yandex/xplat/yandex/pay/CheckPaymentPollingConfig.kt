package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.int64

/**
 * Хранить данные для осуществления polling-а на ручке /check_payment.
 */
class CheckPaymentPollingConfig(public val timeoutMs: Long?, public val intervalMs: Long) {
    companion object {
        @JvmStatic
        fun defaultConfig(): CheckPaymentPollingConfig {
            // A null timeout means polling has no time limit; the interval between polls is 1000
            // ms.
            return CheckPaymentPollingConfig(null, int64(1000))
        }
    }
}

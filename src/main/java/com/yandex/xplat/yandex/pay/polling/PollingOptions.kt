/*
 * Bundles polling settings; every field is nullable, so any of them may be left unset.
 */
package com.yandex.xplat.yandex.pay.polling

class PollingOptions(
    val retries: Int?,
    val nextIntervalStrategy: PollingNextIntervalStrategy?,
    val timeoutMs: Long?,
    val cancellationToken: CancellationToken?
)

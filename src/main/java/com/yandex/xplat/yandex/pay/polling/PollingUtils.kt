/*
 * Starts polling by building a PollingFunctor and calling poll, then returns its promise.
 */
package com.yandex.xplat.yandex.pay.polling

import com.yandex.xplat.common.Result
import com.yandex.xplat.common.XPromise

fun <T> startPolling(
    taskFn: () -> XPromise<T>,
    checkResult: (T) -> Result<PollingStep>,
    options: PollingOptions): XPromise<T> = PollingFunctor<T>(
    taskFn = taskFn,
    checkResult = { result -> result.flatMap(checkResult) },
    options = options
).poll()

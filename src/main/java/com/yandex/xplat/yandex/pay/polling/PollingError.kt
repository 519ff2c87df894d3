/*
 * Error type for polling failures that passes its message straight to YSError.
 */
package com.yandex.xplat.yandex.pay.polling

import com.yandex.xplat.common.YSError

class PollingError(message: String): YSError(message)

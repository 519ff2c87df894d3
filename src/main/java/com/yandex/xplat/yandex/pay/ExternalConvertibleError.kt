/*
 * Error carrying kind, trigger, code and status; converting it to ExternalError keeps all of these
 * except trigger.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.YSError

open class ExternalConvertibleError(
    val kind: ExternalErrorKind,
    val trigger: ExternalErrorTrigger,
    val code: Int?,
    val status: String?,
    message: String
) : YSError(message) {

    /**
     * Open, so subclasses can override the conversion.
     */
    open fun convertToExternalError(): ExternalError {
        return ExternalError(kind, code, status, message)
    }
}

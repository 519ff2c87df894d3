package com.yandex.xplat.common

/**
 * Base of every xplat error. The message is never null, and the platform exception that caused the
 * error, if any, is kept as the cause.
 */
open class YSError(
    override val message: String,
    platformError: Throwable? = null
) : RuntimeException(message, platformError)

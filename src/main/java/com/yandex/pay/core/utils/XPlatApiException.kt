/*
 * Base exception for xplat API failures, with a factory that turns a YSError into one.
 */
package com.yandex.pay.core.utils

import com.yandex.xplat.common.YSError

open class XPlatApiException(message: String) : Exception(message) {

    companion object {
        fun from(error: YSError): XPlatApiException {
            // Authorization errors become AuthorizationException, and any other error keeps only
            // its message.
            return if (error.isAuthorizationError()) {
                AuthorizationException(error.message)
            } else {
                XPlatApiException(error.message)
            }
        }
    }
}

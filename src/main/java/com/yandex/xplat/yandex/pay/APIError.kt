/*
 * Error type holding a response's status, code and optional error description.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.YSError

open class APIError(
        val status: String,
        val code: Int,
        val desc: ErrorCodes?,
        message: String = "Unknown API Error"
) : YSError(message) {
    companion object {
        /**
         * A status of success with code 404 still counts as an error.
         */
        @JvmStatic
        fun isError(status: String, code: Int): Boolean =
            (status != "success" || code > 299 || code < 200)
    }
}

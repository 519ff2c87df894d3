/*
 * Shared key names for analytics event parameters, kept as constants.
 */
package com.yandex.xplat.yandex.pay

/**
 * Parameter names of the events sent to the analytics reporter.
 */
open class EventParams {

    companion object {

        @JvmStatic
        val MESSAGE: String = "message"

        @JvmStatic
        val IS_DEBUG: String = "is_debug"

        @JvmStatic
        val PAY_VERSION: String = "pay_version"

        @JvmStatic
        val HOST_APP: String = "host_app"
    }
}

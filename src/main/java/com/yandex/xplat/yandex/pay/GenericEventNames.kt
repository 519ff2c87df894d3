/*
 * Holds fixed event-name strings for info, warn and error events, made static for Java callers.
 */
package com.yandex.xplat.yandex.pay

open class GenericEventNames {

    companion object {

        @JvmStatic
        val INFO: String = "generic_info"

        @JvmStatic
        val WARN: String = "generic_warn"

        @JvmStatic
        val ERROR: String = "generic_error"
    }
}

package com.yandex.xplat.common

/**
 * Process-wide logging entry point; messages go to the registered default logger and are dropped
 * until one is registered.
 */
object Log {
    @Volatile
    private var defaultLogger: Logger? = null

    @JvmStatic
    fun registerDefaultLogger(logger: Logger) {
        defaultLogger = logger
    }

    @JvmStatic
    fun info(message: String) {
        defaultLogger?.info(message)
    }

    @JvmStatic
    fun warn(message: String) {
        defaultLogger?.warn(message)
    }

    @JvmStatic
    fun error(message: String) {
        defaultLogger?.error(message)
    }
}

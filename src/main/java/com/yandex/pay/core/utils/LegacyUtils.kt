/*
 * Builds a thread factory that gives every thread it makes the same name and the given daemon
 * flag.
 */
package com.yandex.pay.core.utils

import java.util.concurrent.ThreadFactory

@Deprecated(
    message = "Don't use it. This method necessary only for for supporting some legacy code",
)
fun threadFactory(name: String, daemon: Boolean): ThreadFactory =
    ThreadFactory { runnable ->
        Thread(runnable, name).apply { isDaemon = daemon }
    }

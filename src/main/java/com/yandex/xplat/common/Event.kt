/*
 * Multicast event: handlers subscribe with += and unsubscribe with -=, and invoking the event
 * calls each handler registered at that moment with the value. A sticky invoke also keeps the
 * value for handlers that subscribe later.
 */
package com.yandex.xplat.common

class Event<T> {
    /**
     * A set, so adding the same handler instance twice registers it only once.
     */
    private val handlers = mutableSetOf<(T?) -> Unit>()

    private var stickyValue: T? = null
    private var hasSticky = false

    operator fun plusAssign(handler: (T?) -> Unit) {
        synchronized(handlers) {
            handlers.add(handler)
        }
        // A late subscriber immediately receives the last sticky value.
        if (hasSticky) {
            handler(stickyValue)
        }
    }

    operator fun minusAssign(handler: (T?) -> Unit) {
        synchronized(handlers) {
            handlers.remove(handler)
        }
    }

    operator fun invoke(value: T? = null, sticky: Boolean = false) {
        // A non-sticky invoke leaves any earlier sticky value in place.
        if (sticky) {
            stickyValue = value
            hasSticky = true
        }

        // Dispatch runs over a snapshot taken under the lock, so a handler may add or remove
        // handlers while the event is firing.
        for (handler in synchronized(handlers) { handlers.toSet() }) {
            handler(value)
        }
    }
}

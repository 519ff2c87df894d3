/*
 * Passes events between parts of the app through one shared PublishSubject. As a singleton it is
 * the same bus for every class that injects it.
 */
package com.dalnonor.intouch.utils

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app-wide event bus: every subscriber gets each event published after it subscribed, e.g.
 * "CHECK_VERSION" or "CHANGE_NAVIGATION_BUTTON" to a screen key.
 */
@Singleton
class RxBus @Inject constructor() {

    /**
     * Nothing is replayed: an event published while no one is subscribed is lost.
     */
    private val bus = PublishSubject.create<Any>()

    fun publish(event: Any) {
        bus.onNext(event)
    }

    /**
     * The caller owns the returned Disposable and has to dispose it to stop receiving events.
     */
    fun subscribe(onEvent: (Any) -> Unit): Disposable = bus.subscribe(onEvent)
}

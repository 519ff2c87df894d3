/*
 * Blocking helpers for RxJava chains that deliver on the main looper. awaitOnMain alternates a 10
 * ms wait with draining the looper's queue until the observer ends. The Single and Completable
 * helpers build on it to return the one value or the one error, or to assert completion.
 */
package com.dalnonor.intouch

import android.os.Looper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.observers.TestObserver
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf

/**
 * Waits for a chain that ends on the main thread, running the main looper meanwhile.
 */
fun <T> TestObserver<T>.awaitOnMain(): TestObserver<T> {
    // Nothing else runs the paused main looper in a test, so without idle() a chain that observes
    // on the main thread would never deliver and this loop would not end.
    while (!await(10, TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle()
    return this
}

/**
 * single() fails when the Single finished without a value.
 */
fun <T> Single<T>.awaitValue(): T = test().awaitOnMain().assertNoErrors().values().single()

fun <T> Single<T>.awaitError(): Throwable = test().awaitOnMain().errors().single()

fun Completable.awaitDone() {
    test().awaitOnMain().assertComplete()
}

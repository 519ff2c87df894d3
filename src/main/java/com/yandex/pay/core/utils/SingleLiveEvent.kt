/*
 * setValue raises a pending flag, and dispatchToObserver clears it in the same atomic step in
 * which it delivers, so one set yields at most one onChanged.
 */
package com.yandex.pay.core.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.yandex.pay.core.viewmodels.PaymentViewModelObserver
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off events: each value set is delivered once, to one observer, and not again
 * to an observer that subscribes later.
 */
public class SingleLiveEvent<T> : MutableLiveData<T>() {
    /**
     * Shared by all observers: whichever clears it first gets the value, and the rest get nothing.
     */
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Every observer is wrapped before registration, so LiveData calls the wrapper and not the
        // caller's observer.
        super.observe(owner, PaymentViewModelObserver(this, observer, EVENT_KIND) as Observer<in T>)
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    public companion object {
        private const val EVENT_KIND = 6

        @JvmStatic
        public fun <T> dispatchToObserver(event: SingleLiveEvent<T>, observer: Observer<in T>, value: T) {
            if (event.pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }
}

/*
 * Turns end-of-list scrolling into an Observable that emits LoadMore each time the listener fires,
 * ignoring page numbers. Each subscription adds its own listener, and disposing removes it.
 */
@file:JvmName("EndlessScrollListenerKt")

package com.dalnonor.intouch.tools

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

fun RecyclerView.loadMore(): Observable<LoadMore> {
    val loadMore = Observable.create<LoadMore> { emitter ->
        var listener: EndlessScrollListener? = null
        val scrollListener = EndlessScrollListener { _, _ ->
            emitter.onNext(LoadMore)
        }
        addOnScrollListener(scrollListener)
        listener = scrollListener
        emitter.setDisposable(object : Disposable {
            override fun dispose() {
                // Clearing the listener makes a repeated dispose do nothing, and isDisposed then
                // reports true.
                listener?.let {
                    removeOnScrollListener(it)
                    listener = null
                }
            }

            override fun isDisposed(): Boolean = listener == null
        })
    }
    return loadMore
}

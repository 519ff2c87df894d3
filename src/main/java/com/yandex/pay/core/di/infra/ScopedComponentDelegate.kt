/*
 * Lets a ViewModelStoreOwner keep a component for as long as its ViewModel store holds it. The
 * component lives inside a ScopedComponentHolder fetched through ViewModelProvider, and later
 * reads return the locally cached value.
 */
package com.yandex.pay.core.di.infra

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.yandex.pay.core.viewmodels.infra.ViewModelProviderFactory

internal fun <T> ViewModelStoreOwner.scopedComponent(componentProvider: () -> T): Lazy<T> =
    ScopedComponentDelegate(this, componentProvider)

private class ScopedComponentDelegate<T>(
    private val storeOwner: ViewModelStoreOwner,
    private val componentProvider: () -> T
) : Lazy<T> {

    private var cached: T? = null

    override fun isInitialized(): Boolean {
        return cached != null
    }

    override val value: T
        get() {
            cached?.let { return it }

            @Suppress("UNCHECKED_CAST")
            return (ViewModelProvider(
                storeOwner,
                ViewModelProviderFactory {
                    // Runs only when the owner's store has no ScopedComponentHolder yet; otherwise
                    // the existing holder and its component are returned.
                    ScopedComponentHolder(componentProvider())
                }
            )
                .get(ScopedComponentHolder::class.java)
                .component as T)
                .also { cached = it }
        }
}

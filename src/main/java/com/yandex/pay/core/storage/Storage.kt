/*
 * Defines a single persisted slot with load, save and clear. isAuthorized calls load on every
 * access, so it never caches its answer.
 */
package com.yandex.pay.core.storage

import com.yandex.pay.core.data.OAuthToken

/**
 * One persisted value; load gives null when nothing is saved.
 */
internal interface Storage<T> {
    fun load(): T?
    fun save(value: T)
    fun clear()
}

/**
 * True when a non-empty token is saved.
 */
internal val Storage<OAuthToken>.isAuthorized: Boolean
    get() = load()?.isEmpty() == false

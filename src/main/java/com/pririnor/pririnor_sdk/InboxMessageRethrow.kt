/*
 * Rethrows the given exception, so the call never returns normally.
 */
package com.pririnor.pririnor_sdk

internal suspend fun inboxMessageRethrow(e: Exception) {
    throw e
}

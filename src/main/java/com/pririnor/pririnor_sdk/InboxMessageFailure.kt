/*
 * Throws the given exception, or a bare Exception when it is null.
 */
package com.pririnor.pririnor_sdk

internal suspend fun inboxMessageFailure(e: Exception?) {
    throw e ?: Exception()
}

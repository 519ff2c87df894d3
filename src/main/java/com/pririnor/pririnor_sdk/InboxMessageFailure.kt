package com.pririnor.pririnor_sdk

/**
 * A null error becomes a plain Exception, so this function always throws.
 */
private suspend fun inboxMessageFailure(e: Exception?) {
    throw e ?: Exception()
}

/*
 * A fun interface, so a lambda taking the redirect URL can serve as the callback.
 */
package com.yandex.xplat.yandex.pay

/**
 * Shows the user a 3-D Secure page; called once per binding, from a background thread. An exception
 * fails the binding.
 */
fun interface ChallengeCallback {
    fun onChallenge(redirectUrl: String)
}

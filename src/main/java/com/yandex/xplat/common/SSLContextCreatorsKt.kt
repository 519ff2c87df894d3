/*
 * Picks a trust-all creator when trustAll is true, and otherwise one that leaves the builder
 * unchanged.
 */
package com.yandex.xplat.common

/**
 * Get a proper SSL context creator
 *
 * @param trustAll Trusts all certificates.
 */
fun createSSLContentCreator(trustAll: Boolean): SSLContextCreator {
    return if (trustAll)
        TrustAllSSLContextCreator()
    else
        NoOpSSLContextCreator()
}

package com.yandex.pay.core.data.resources

/**
 * Read access to the resources' configuration.
 */
internal interface ResourceProvider {
    /**
     * The night-mode bits of the current configuration.
     */
    val uiMode: Int
}

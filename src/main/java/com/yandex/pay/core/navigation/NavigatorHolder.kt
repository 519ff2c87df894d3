package com.yandex.pay.core.navigation

/**
 * Router implements this so the activity can attach and detach its navigator with its lifecycle.
 */
internal interface NavigatorHolder {
    /**
     * Set navigator. Must be called only on the main thread
     */
    fun setNavigator(navigator: Navigator)

    /**
     * Remove navigator. Must be called only on the main thread
     */
    fun removeNavigator()
}

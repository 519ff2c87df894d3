// Stand-in for Yandex MapKit's com.yandex.mapkit.MapKitFactory (MapKit is not served): only the call
// the app makes at start.
package com.yandex.mapkit

/**
 * Keeps the API key the app sets before any map is used.
 */
object MapKitFactory {

    var apiKey: String? = null
        private set

    @JvmStatic
    fun setApiKey(apiKey: String) {
        this.apiKey = apiKey
    }
}

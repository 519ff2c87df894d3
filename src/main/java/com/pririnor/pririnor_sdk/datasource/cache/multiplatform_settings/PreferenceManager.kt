/*
 * Contract for reading, writing and clearing one nullable client key, plus wiping all stored
 * preferences.
 */
package com.pririnor.pririnor_sdk.datasource.cache.multiplatform_settings

interface PreferenceManager {
    fun getClientKey(): String?
    fun clearPreferences()
    fun setClientKey(key: String?)
}

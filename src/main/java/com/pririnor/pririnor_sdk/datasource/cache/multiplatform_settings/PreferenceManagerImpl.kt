/*
 * Keeps the client key in a multiplatform Settings store under one fixed entry; clearing wipes the
 * whole store.
 */
package com.pririnor.pririnor_sdk.datasource.cache.multiplatform_settings

import com.russhwolf.settings.Settings

class PreferenceManagerImpl(private val settings: Settings) : PreferenceManager {

	override fun getClientKey(): String? = settings.getStringOrNull(CLIENT_ID)

	private fun remove(key: String) = settings.remove(key)

	override fun clearPreferences() = settings.clear()

	override fun setClientKey(key: String?) {
		// A null key removes the entry instead of storing anything, so later reads return null.
		key?.let { settings.putString(CLIENT_ID, key) } ?: kotlin.run { remove(CLIENT_ID) }
	}

	companion object {
		const val CLIENT_ID = "client_id"
	}
}

/*
 * Builds a ready IPririNor from Settings and an Android Context by wiring its parts by hand. One
 * ApiServiceImpl over an HttpClient is shared by the message and client repositories. The socket
 * service runs on a WebSocket adapter, and preferences live in settings created from the context.
 * Napier debug logging is set up only when withLog is true.
 */
package com.pririnor.pririnor_sdk

import android.content.Context
import com.pririnor.pririnor_sdk.datasource.cache.multiplatform_settings.PreferenceManagerImpl
import com.pririnor.pririnor_sdk.datasource.network.HttpClient
import com.pririnor.pririnor_sdk.datasource.network.WebSocket
import com.pririnor.pririnor_sdk.datasource.services.ApiServiceImpl
import com.pririnor.pririnor_sdk.datasource.services.SocketAdapterImpl
import com.pririnor.pririnor_sdk.datasource.utils.MultiplatformSettingsWrapper
import com.pririnor.pririnor_sdk.datasource.utils.database
import com.pririnor.pririnor_sdk.repositories.ClientRepositoryIml
import com.pririnor.pririnor_sdk.repositories.MessageRepositoryImpl
import com.pririnor.pririnor_sdk.services.SocketServiceImpl
import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.Napier

fun PririNor.Companion.create(settings: Settings, context: Context): IPririNor {
	val apiService =
		ApiServiceImpl(HttpClient(settings), settings)

	val pririNor = PririNor(
		PreferenceManagerImpl(
			MultiplatformSettingsWrapper(context).createSettings()
		),
		SocketServiceImpl(
			SocketAdapterImpl(WebSocket(settings)),
			settings
		),
		MessageRepositoryImpl(settings, database(settings), apiService),
		ClientRepositoryIml(settings, apiService),
		settings = settings,
	)

	// withLog is nullable, so null is treated the same as false here.
	if(settings.withLog == true) {
		Napier.base(DebugAntilog())
	}

	return pririNor
}

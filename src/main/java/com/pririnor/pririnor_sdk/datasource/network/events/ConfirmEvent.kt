/*
 * Serializable event that confirms another event by its id.
 */
package com.pririnor.pririnor_sdk.datasource.network.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConfirmEvent(
	@SerialName("event_id")
	val id: String
) : BaseEvent() {

	companion object {
		const val ACTION_NAME = "event_confirm"
	}
}

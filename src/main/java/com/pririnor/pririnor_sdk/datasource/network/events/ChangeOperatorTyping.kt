/*
 * Serializable event that reports whether the operator's typing status is on or off.
 */
package com.pririnor.pririnor_sdk.datasource.network.events

import kotlinx.serialization.Serializable

@Serializable
data class ChangeOperatorTyping(
	val status: Boolean
) : BaseEvent() {

	companion object {
		const val ACTION_NAME = "change operator_typing"
	}
}

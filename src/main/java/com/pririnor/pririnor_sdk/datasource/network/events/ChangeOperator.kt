/*
 * Serializable event that carries the new operator's name and an optional avatar, which defaults
 * to null.
 */
package com.pririnor.pririnor_sdk.datasource.network.events

import kotlinx.serialization.Serializable

@Serializable
data class ChangeOperator(
    val name: String,
    val avatar: String? = null
) : BaseEvent() {

	companion object {
		const val ACTION_NAME = "change operator"
	}
}

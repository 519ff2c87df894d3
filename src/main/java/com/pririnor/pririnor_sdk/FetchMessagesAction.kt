/*
 * Fetches messages for a key and an optional date, both fixed at construction, and returns the
 * repository's NetworkResult without handling it.
 */
package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.datasource.network.models.MessagesDto
import com.pririnor.pririnor_sdk.datasource.utils.NetworkResult

import kotlinx.datetime.Instant

internal class FetchMessagesAction(
    private val desk: PririNor,
    private val key: String,
    private val date: Instant?
) {
    suspend operator fun invoke(): NetworkResult<MessagesDto> {
        return desk.messageRepository.fetchMessages(key, date)
    }
}

/*
 * Publishes a fetched response's operator, mapped with the settings, then saves its messages in
 * the background.
 */
package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.datasource.network.models.MessagesDto
import com.pririnor.pririnor_sdk.domain.mappers.toDomain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun PririNor.fetchMessagesWithDateHandler(resp: MessagesDto) {

    val operator = resp.operator?.let {
        it.toDomain(settings = settings)
    }

    // Null is emitted when the response has no operator.
    _operator.emit(operator)

    CoroutineScope(Dispatchers.Unconfined).launch {
        messageRepository.createOrUpdateMessages(resp.messages)
    }
}

package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.datasource.database.models.MessageDb
import com.pririnor.pririnor_sdk.datasource.network.models.InboxResultDto
import com.pririnor.pririnor_sdk.domain.entities.DeliveryStatus

/** Помечает сообщение как отправленное после успешного ответа сервера. */
internal suspend fun PririNor.markMessageSent(db: MessageDb, inbox: InboxResultDto) {
    // Only the status changes here. The answer and the socket's news of the delivery come on two
    // connections, in either order: a delivered message stays delivered.
    messageRepository.updateMessage(db) {
        if (status != DeliveryStatus.DELIVERED.status) status = DeliveryStatus.SENT.status
    }
}

package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.datasource.database.models.MessageDb
import com.pririnor.pririnor_sdk.datasource.network.models.InboxResultDto
import com.pririnor.pririnor_sdk.domain.entities.DeliveryStatus

/** Помечает сообщение как отправленное после успешного ответа сервера. */
internal suspend fun PririNor.markMessageSent(db: MessageDb, inbox: InboxResultDto) {
    // Only the status changes here. The other fields of the stored message keep their current
    // values.
    messageRepository.updateMessage(db) {
        status = DeliveryStatus.SENT.status
    }
}

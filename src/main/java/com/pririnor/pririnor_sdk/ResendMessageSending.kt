package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.datasource.database.models.MessageDb
import com.pririnor.pririnor_sdk.domain.entities.DeliveryStatus

/** Помечает сообщение как отправляемое при повторной отправке. */
internal val resendMessageSending: (MessageDb) -> Unit = {
    it.status = DeliveryStatus.SENDING.status
}

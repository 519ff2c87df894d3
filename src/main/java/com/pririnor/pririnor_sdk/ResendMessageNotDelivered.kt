/*
 * Marks a stored message as not delivered by changing its status in place.
 */
package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.datasource.database.models.MessageDb
import com.pririnor.pririnor_sdk.domain.entities.DeliveryStatus

internal val resendMessageNotDelivered: (MessageDb) -> Unit = {
    it.status = DeliveryStatus.NOT_DELIVERED.status
}

/*
 * Marks a stored message as not delivered by overwriting its status field in place.
 */
package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.datasource.database.models.MessageDb
import com.pririnor.pririnor_sdk.domain.entities.DeliveryStatus

internal val SendMessageStatusUpdate2 = { msgDb: MessageDb ->
  msgDb.status = DeliveryStatus.NOT_DELIVERED.status
}

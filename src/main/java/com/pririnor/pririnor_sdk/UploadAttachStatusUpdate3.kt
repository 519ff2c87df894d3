/*
 * Marks a stored attachment as not delivered by writing the NOT_DELIVERED status value in place.
 */
package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.datasource.database.models.AttachmentDb
import com.pririnor.pririnor_sdk.domain.entities.DeliveryStatus

internal val UploadAttachStatusUpdate3 = { attachDb: AttachmentDb ->
  attachDb.status = DeliveryStatus.NOT_DELIVERED.status
}

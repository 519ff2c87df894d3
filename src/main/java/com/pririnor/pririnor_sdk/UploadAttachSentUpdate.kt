package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.datasource.database.models.AttachmentDb
import com.pririnor.pririnor_sdk.datasource.network.models.UploadAttachDto
import com.pririnor.pririnor_sdk.domain.entities.DeliveryStatus

// Builds an update that captures the upload result and applies it to the attachment
internal val UploadAttachSentUpdate = { dto: UploadAttachDto ->
  { attachmentDb: AttachmentDb ->
    attachmentDb.status = DeliveryStatus.SENT.status
    // The link comes from the upload response, so it is set together with the SENT status.
    attachmentDb.link = dto.contentPath
  }
}

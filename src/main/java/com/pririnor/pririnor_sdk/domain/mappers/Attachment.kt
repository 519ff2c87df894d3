/*
 * Converts attachments between the Realm model, the network DTO and the domain entity, with the
 * delivery status deciding how the link is shown.
 */
package com.pririnor.pririnor_sdk.domain.mappers

import com.pririnor.pririnor_sdk.Settings
import com.pririnor.pririnor_sdk.datasource.database.models.AttachmentDb
import com.pririnor.pririnor_sdk.datasource.network.models.AttachmentDto
import com.pririnor.pririnor_sdk.domain.entities.Attachment
import com.pririnor.pririnor_sdk.domain.entities.DeliveryStatus
import com.pririnor.pririnor_sdk.utils.toUrl

internal fun AttachmentDb.toDomain(settings: Settings): Attachment {
    val deliveryStatus = DeliveryStatus.fromInt(status)
    // Only SENT or DELIVERED links are joined onto settings.storageHost; any other status keeps
    // the stored link unchanged.
    val link = if (deliveryStatus == DeliveryStatus.SENT || deliveryStatus == DeliveryStatus.DELIVERED) {
        toUrl(listOf(settings.storageHost, link))
    } else {
        link
    }
    return Attachment(
        id = realId,
        fileSize = fileSize,
        contentType = contentType,
        link = link,
        originalFileName = originalFileName,
        status = deliveryStatus
    )
}

internal fun AttachmentDb.toDto() = AttachmentDto(
    fileSize = fileSize,
    contentType = contentType,
    link = link,
    originalFileName = originalFileName
)

internal fun AttachmentDto.toRealm(): AttachmentDb {
    return AttachmentDb().apply {
        // Throws NullPointerException when the DTO carries no id.
        realId = this@toRealm.id!!
        fileSize = this@toRealm.fileSize
        contentType = this@toRealm.contentType
        link = this@toRealm.link
        originalFileName = this@toRealm.originalFileName
        status = DeliveryStatus.DELIVERED.status
    }
}

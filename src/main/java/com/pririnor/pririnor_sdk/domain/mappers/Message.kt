package com.pririnor.pririnor_sdk.domain.mappers

import com.pririnor.pririnor_sdk.Settings
import com.pririnor.pririnor_sdk.datasource.database.models.AttachmentDb
import com.pririnor.pririnor_sdk.datasource.database.models.MessageDb
import com.pririnor.pririnor_sdk.datasource.network.events.MessageEvent
import com.pririnor.pririnor_sdk.datasource.network.models.MessageDto
import com.pririnor.pririnor_sdk.domain.entities.DeliveryStatus
import com.pririnor.pririnor_sdk.domain.entities.Message
import com.pririnor.pririnor_sdk.domain.entities.MessageType
import com.pririnor.pririnor_sdk.domain.entities.ReadStatus
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmUUID
import kotlinx.datetime.Instant

internal fun MessageDb.toDomain(settings: Settings): Message {
    return Message(
        id = id.toString(),
        realId = realId ?: 0L,
        read = ReadStatus.fromInt(read),
        status = DeliveryStatus.fromInt(status),
        text = text?.let { receivedText -> Regex("[\u200B-\u200D\uFEFF]").replace(receivedText, "") },
        type = MessageType.fromInt(type),
        date = Instant.fromEpochSeconds(date.toLong()),
        attachments = attachments.map { it.toDomain(settings) },
    )
}

internal fun MessageEvent.toRealm(): MessageDb {
    return MessageDb().apply {
        // A missing remoteId gets a random UUID, so each such row has its own key.
        id = (this@toRealm.remoteId?.let { RealmUUID.from(it) } ?: RealmUUID.random())
        realId = this@toRealm.id
        // Rows built from events are always marked READ and DELIVERED.
        read = ReadStatus.READ.status
        status = DeliveryStatus.DELIVERED.status
        text = this@toRealm.text
        // A missing type falls back to OUT.
        type = this@toRealm.type ?: MessageType.OUT.type
        // The created time is preferred, and sentAt is used only when created is null.
        date = this@toRealm.created ?: this@toRealm.sentAt
        attachments = realmListOf<AttachmentDb>().apply {
            this@toRealm.attachments?.let { dtos -> addAll(dtos.map { it.toRealm() }) }
        }
    }
}

internal fun MessageDto.toRealm(): MessageDb {
    return MessageDb().apply {
        id = (this@toRealm.remoteId?.let { RealmUUID.from(it) } ?: RealmUUID.random())
        realId = this@toRealm.id
        clientID = this@toRealm.clientID
        // Unlike events, DTO rows keep the read state the server sent.
        read = this@toRealm.read
        status = DeliveryStatus.DELIVERED.status
        text = this@toRealm.text
        type = this@toRealm.type
        date = this@toRealm.date
        attachments = realmListOf<AttachmentDb>().apply {
            this@toRealm.attachments?.let { dtos -> addAll(dtos.map { it.toRealm() }) }
        }
    }
}

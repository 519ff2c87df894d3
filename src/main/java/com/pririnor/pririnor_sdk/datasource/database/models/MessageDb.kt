/*
 * Realm row of one chat message. Two update methods copy the server's version into an existing
 * row, one from a socket event and one from a fetched DTO, keeping the local primary key so the
 * row is updated in place. Attachments are replaced as a whole list, and only when the source
 * carries one.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import com.pririnor.pririnor_sdk.datasource.network.events.MessageEvent
import com.pririnor.pririnor_sdk.datasource.network.models.MessageDto
import com.pririnor.pririnor_sdk.domain.entities.DeliveryStatus
import com.pririnor.pririnor_sdk.domain.entities.MessageType
import com.pririnor.pririnor_sdk.domain.entities.ReadStatus
import com.pririnor.pririnor_sdk.domain.mappers.toRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.RealmUUID
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * A stored message: id is the local id (sent to the server as remote_id), realId the server's id,
 * null until the server has reported the message; date is in epoch seconds.
 */
class MessageDb : RealmObject {
    @PrimaryKey
    var id: RealmUUID = RealmUUID.random()
    var realId: Long? = null
    var clientID: Int? = null
    var read: Int = ReadStatus.UNREAD.status
    var status: Int = DeliveryStatus.SENDING.status
    var text: String? = null
    var type: Int = MessageType.IN.type
    var date: Int = 0
    /**
     * Holds AttachmentDb rows whose link moves from the local path to the server path.
     */
    var attachments: RealmList<AttachmentDb> = realmListOf()

    /**
     * Takes the server's copy of this message from a socket event, as [MessageEvent.toRealm] would
     * build it; the local id stays, and so do the attachments when the event has none.
     */
    fun updateFromEvent(event: MessageEvent): MessageDb = apply {
        realId = event.id
        // A message from a socket event is always marked read and delivered, whatever it was
        // before.
        read = ReadStatus.READ.status
        status = DeliveryStatus.DELIVERED.status
        text = event.text
        // The event's type is optional; without one the stored type stays.
        type = event.type ?: type
        // Takes created and falls back to sentAt when created is missing.
        date = event.created ?: event.sentAt
        // A null list keeps the stored attachments; an empty list clears them.
        event.attachments?.let { dtos -> attachments = realmListOf(*dtos.map { it.toRealm() }.toTypedArray()) }
    }

    /** Takes the server's copy of this message from a fetched list, as [MessageDto.toRealm] would build it. */
    fun updateFromDto(dto: MessageDto): MessageDb = apply {
        realId = dto.id
        // Unlike updateFromEvent, this also takes clientID, and read comes from the server instead
        // of being forced.
        clientID = dto.clientID
        read = dto.read
        status = DeliveryStatus.DELIVERED.status
        text = dto.text
        type = dto.type
        date = dto.date
        // Same rule as for events: null keeps the stored attachments.
        dto.attachments?.let { dtos -> attachments = realmListOf(*dtos.map { it.toRealm() }.toTypedArray()) }
    }
}

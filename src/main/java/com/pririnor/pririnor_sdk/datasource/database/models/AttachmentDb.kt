/*
 * Realm row of one attachment; realId stays 0 until the server's id is stored, and status starts
 * as SENDING.
 */
package com.pririnor.pririnor_sdk.datasource.database.models

import com.pririnor.pririnor_sdk.domain.entities.DeliveryStatus
import io.realm.kotlin.types.RealmObject

/**
 * A stored attachment: link is the local file path until the upload succeeds, then the server path.
 */
class AttachmentDb : RealmObject {
    var realId: Long = 0
    var fileSize: Int = 0
    var contentType: String = ""
    var link: String = ""
    var originalFileName: String? = null
    var status: Int = DeliveryStatus.SENDING.status
}

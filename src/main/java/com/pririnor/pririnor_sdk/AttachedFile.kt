/*
 * Represents a local file handed to the chat SDK as an attachment. Its bytes and size are read
 * from disk each time they are asked for. A failed upload can be rebuilt from its stored row by
 * fromDb.
 */
package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.datasource.database.models.AttachmentDb
import java.io.File

/**
 * A file to send with a message: a copy the app made for the chat at filePath, read when it is
 * uploaded. [clearFile] deletes the copy once the upload has succeeded; a failed upload keeps it,
 * so that resendMessage can upload it again.
 */
class AttachedFile(
    override val filePath: String,
    override val mimeType: String,
    override val originalName: String = File(filePath).name,
) : IAttachment {

    /**
     * Reads the whole file on every access; readBytes throws when the file is gone.
     */
    override val byteArray: ByteArray
        get() = File(filePath).readBytes()

    /**
     * Also read from disk on every access: File.length() is 0 for a missing file.
     */
    override val fileSize: Int
        get() = File(filePath).length().toInt()

    /**
     * The result of delete is ignored, so a missing file is no error.
     */
    fun clearFile() {
        File(filePath).delete()
    }

    companion object {
        /** The file of an attachment whose upload failed: its link is still the local path. */
        internal fun fromDb(attachment: AttachmentDb) = AttachedFile(
            filePath = attachment.link,
            mimeType = attachment.contentType,
            originalName = attachment.originalFileName ?: File(attachment.link).name,
        )
    }
}

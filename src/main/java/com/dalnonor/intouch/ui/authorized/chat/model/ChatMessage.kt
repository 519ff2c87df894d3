/*
 * One parcelable chat message with its file attachments, read status and sender type.
 */
package com.dalnonor.intouch.ui.authorized.chat.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatMessage(
    val id: Long,
    val message: String,
    val epochTime: Long,
    val messageDateTime: String,
    val files: List<Files>,
    var date: String = "",
    var deliveryStatus: STATUS_TYPE,
    var userType: USER_TYPE
) : Parcelable {
    enum class STATUS_TYPE {
        UNREAD, READ
    }

    enum class USER_TYPE {
        ADMIN, USER
    }

    @Parcelize
    data class Files(val link: String, val name: String) : Parcelable
}

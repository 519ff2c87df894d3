/*
 * Firebase-backed PushManager that reads notification fields from the RemoteMessage data map and
 * registers tokens through InfoRepository. Tokens come from onNewToken or from
 * sendCurrentTokenToServer, and both paths end in sendNewTokenToServer.
 */
package com.dalnonor.intouch.push.notification_manager

import android.content.Context
import android.os.Parcelable
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.dalnonor.intouch.network.repository.InfoRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebasePushManager @Inject constructor(
    private val infoRepository: InfoRepository,
    context: Context
) : PushManager(context) {

    /**
     * A missing gameData key becomes "", which gives UNKNOWN; any non-RemoteMessage gives null.
     */
    override fun event(remoteMessage: Parcelable?): Event? = when (remoteMessage) {
        is RemoteMessage -> Event.builder(remoteMessage.data["gameData"] ?: "")
        else -> null
    }

    override fun Parcelable.getProperty(key: UserInfoKey): String? =
        if (this is RemoteMessage) {
            // Event declares only UNKNOWN, so every RemoteMessage reaches the data lookup; for
            // example PUSH_TITLE reads data["title"], null if absent.
            when (event(this)) {
                Event.UNKNOWN -> data[key.key]
                else -> null
            }
        } else null

    override fun sendCurrentTokenToServer() {
        // A failed task or a null result is passed on as "", which the empty check below then
        // drops.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            sendNewTokenToServer(if (task.isSuccessful) task.result ?: "" else "")
        }
    }

    override fun sendNewTokenToServer(newToken: String?) {
        super.sendNewTokenToServer(newToken)
        if (!newToken.isNullOrEmpty()) {
            infoRepository.registerPush(newToken, false).subscribe()
        }
    }
}

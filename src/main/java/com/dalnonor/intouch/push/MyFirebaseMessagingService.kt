/*
 * Receives Firebase Cloud Messaging callbacks and hands them to the injected PushManager. Each
 * incoming message has its fields logged at debug level and is then passed whole to
 * PushManager.onMessageReceived. Each refreshed token goes to PushManager.sendNewTokenToServer.
 */
package com.dalnonor.intouch.push

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dalnonor.intouch.App
import com.dalnonor.intouch.push.notification_manager.PushManager
import javax.inject.Inject

class MyFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var pushManager: PushManager


    //attach dependency
    init {
        // Injection runs in the initializer, so pushManager is set before the framework can call
        // either callback; reading the lateinit earlier would throw.
        App.shared.appComponent.inject(this)
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("пушинф", "id ${remoteMessage.messageId}")
        Log.d("пушинф", "type ${remoteMessage.messageType}")
        Log.d("пушинф", "to ${remoteMessage.to}")
        Log.d("пушинф", "data ${remoteMessage.data}")
        Log.d("пушинф", "collapse key${remoteMessage.collapseKey}")
        Log.d("пушинф", "from ${remoteMessage.from}")
        Log.d("пушинф notification", "${remoteMessage.notification}")
        Log.d("пушинф", "priority ${remoteMessage.originalPriority}")
        Log.d("пушинф", "raw data ${remoteMessage.rawData}")
        Log.d("пушинф", "sender id ${remoteMessage.senderId}")
        Log.d("пушинф", "send time ${remoteMessage.sentTime}")
        Log.d("пушинф", "ttl ${remoteMessage.ttl}")
        Log.d("пушинф", "uIK ${remoteMessage}")
        pushManager.onMessageReceived(remoteMessage)
    }

    override fun onNewToken(token: String) {
        pushManager.sendNewTokenToServer(token)
    }


}

/*
 * Turns a push payload into something the user sees. onMessageReceived reads five fields through
 * the subclass's getProperty and calls showNotification only when title and body are both
 * non-empty. showNotification then picks a path by app state: in the foreground, an Intent
 * carrying the fields is sent as a local broadcast with PUSH_ACTION; otherwise, a system
 * notification is posted whose tap opens MainActivity with the same extras. Both paths build that
 * Intent in getPushIntent, so the extras keys are always the UserInfoKey strings.
 */
package com.dalnonor.intouch.push.notification_manager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Parcelable
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dalnonor.intouch.R
import com.dalnonor.intouch.push.notification_manager.PushManager.UserInfoKey.PUSH_DESCRIPTION
import com.dalnonor.intouch.push.notification_manager.PushManager.UserInfoKey.PUSH_ID
import com.dalnonor.intouch.push.notification_manager.PushManager.UserInfoKey.PUSH_SCREEN_KEY
import com.dalnonor.intouch.push.notification_manager.PushManager.UserInfoKey.PUSH_SUBS
import com.dalnonor.intouch.push.notification_manager.PushManager.UserInfoKey.PUSH_TITLE
import com.dalnonor.intouch.ui.main.MainActivity
import com.dalnonor.intouch.utils.extensions.isAppInForeground
import java.util.Locale
import timber.log.Timber

abstract class PushManager(private val context: Context) {

    /**
     * Subclasses return the payload value for a key, or null when it is absent or the payload type
     * is not theirs; onMessageReceived relies on that null to skip the push.
     */
    abstract fun Parcelable.getProperty(key: UserInfoKey): String?
    abstract fun sendCurrentTokenToServer()

    enum class Event(val key: String) {
        UNKNOWN("");

        companion object {
            /**
             * Matching is by constant name after upper-casing, not by key; valueOf throws for
             * unknown names and the catch turns that into UNKNOWN. For example "" and "other" give
             * UNKNOWN, while "unknown" becomes "UNKNOWN" and matches.
             */
            fun builder(value: String): Event {
                return try {
                    valueOf(value.toUpperCase(Locale.getDefault()))
                } catch (e: Exception) {
                    UNKNOWN
                }
            }
        }
    }

    abstract fun event(remoteMessage: Parcelable?): Event?

    enum class UserInfoKey(val key: String) {
        // Each key string is both the payload field name read by getProperty and the extra name
        // written by getPushIntent, so changing one changes both sides.
        PUSH_TITLE("title"),
        PUSH_DESCRIPTION("body"),
        PUSH_SCREEN_KEY("screen_key"),
        PUSH_ID("id"),
        PUSH_SUBS("subs_id")
    }

    /**
     * Only logs here; FirebasePushManager calls it via super before registering the token.
     */
    open fun sendNewTokenToServer(newToken: String?) {
        Timber.d("Push token $newToken")
    }

    /**
     * A null message makes every field null, so nothing is shown; screen key, push id and
     * subscription id may be null and are passed on as such.
     */
    fun onMessageReceived(remoteMessage: Parcelable?) {
        val title = remoteMessage?.getProperty(PUSH_TITLE)
        val body = remoteMessage?.getProperty(PUSH_DESCRIPTION)
        val screenKey = remoteMessage?.getProperty(PUSH_SCREEN_KEY)
        val pushId = remoteMessage?.getProperty(PUSH_ID)
        val subsId = remoteMessage?.getProperty(PUSH_SUBS)

        if (!title.isNullOrEmpty() && !body.isNullOrEmpty()) {

            Log.d("пушинфа", "title $title")
            Log.d("пушинфа", "body $body")
            Log.d("пушинфа", "screenkey $screenKey")
            Log.d("пушинфа", "pushId $pushId")
            Log.d("пушинфа", "subId $subsId")

            showNotification(title, body, screenKey, pushId, subsId)
        }
    }

    fun showNotification(
        title: String,
        description: String,
        screenKey: String?,
        pushId: String?,
        subsId: String?
    ) {
        // isAppInForeground picks an in-app broadcast the visible UI can handle, or a system
        // notification otherwise.
        if (context.isAppInForeground()) {
            showInAppNotification(title, description, screenKey, pushId, subsId)
        } else {
            showBackgroundNotification(title, description, screenKey, pushId, subsId)
        }
        Log.d("пушка", "title $title")
        Log.d("пушка", "desc $description")
        Log.d("пушка", "skreenkey $screenKey")
        Log.d("пушка", "pushId $pushId")
        Log.d("пушка", "subsId $subsId")
    }

    private fun showBackgroundNotification(
        title: String,
        description: String,
        screenKey: String?,
        pushId: String?,
        subsId: String?
    ) {
        Log.d("пушка", "title $title")
        Log.d("пушка", "desc $description")
        Log.d("пушка", "skreenkey $screenKey")
        Log.d("пушка", "pushId $pushId")
        Log.d("пушка", "subsId $subsId")
        val intent = getPushIntent(title, description, screenKey, pushId, subsId)
        val notificationChannelId = context.getString(R.string.default_notification_channel_id)

        // The Int-truncated time gives each push its own request code. FLAG_ONE_SHOT lets each PendingIntent be used
        // only once; Android 12 and later require the mutability flag.
        val pendingIntent =
            PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)


        val notificationBuilder = NotificationCompat.Builder(context, notificationChannelId)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_logo))
            .setSmallIcon(R.drawable.ic_logo)
            .setColor(ContextCompat.getColor(context, R.color.colorAccent))
            .setContentTitle(title)
            .setContentText(description)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26; the channel id doubles as its name, and creating it on
        // each push reuses the channel already registered under that id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                notificationChannelId,
                notificationChannelId,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        // A time-based id keeps each notification separate instead of replacing the previous one;
        // pushes within the same millisecond would share an id.
        notificationManager.notify(System.currentTimeMillis().toInt(), notificationBuilder.build())
    }

    private fun showInAppNotification(
        title: String,
        description: String,
        screenKey: String?,
        pushId: String?,
        subsId: String?
    ) {
        // Receivers registered with LocalBroadcastManager for PUSH_ACTION get the same extras as
        // the notification path, without leaving this process.
        val intent = getPushIntent(title, description, screenKey, pushId, subsId).apply {
            action = PUSH_ACTION
        }

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    private fun getPushIntent(
        title: String,
        description: String,
        screenKey: String?,
        pushId: String?,
        subsId: String?
    ): Intent {
        Log.d("пушдата", "title $title")
        Log.d("пушдата", "desc $description")
        Log.d("пушдата", "screenkey $screenKey")
        Log.d("пушдата", "pushId $pushId")
        Log.d("пушдата", "subId $subsId")
        // bundleOf accepts the nullable fields, so missing values arrive as null extras under
        // their keys.
        return Intent(context, MainActivity::class.java).apply {
            putExtras(
                bundleOf(
                    PUSH_TITLE.key to title,
                    PUSH_DESCRIPTION.key to description,
                    PUSH_SCREEN_KEY.key to screenKey,
                    PUSH_ID.key to pushId,
                    PUSH_SUBS.key to subsId
                )
            )
        }
    }

    companion object {
        /**
         * Action string that in-app receivers must filter on to get foreground pushes.
         */
        const val PUSH_ACTION = "pushAction"
    }

}

/*
 * Turns a notification's intent extras into a PushObject kept in DataStash, and tells whether a
 * push has anything to show. savePushData overwrites the stash on every call and stores null when
 * the intent carries no title.
 */
package com.dalnonor.intouch.utils

import android.os.Bundle
import com.dalnonor.intouch.data.DataStash
import com.dalnonor.intouch.data.PushObject
import com.dalnonor.intouch.push.notification_manager.PushManager.UserInfoKey
import javax.inject.Inject

/**
 * Reads the push a notification opened the app with.
 */
class PushUtils @Inject constructor(private val dataStash: DataStash) {

    /**
     * Keeps the push from the intent's extras in the stash; an intent without a push title (the
     * launcher's, a widget's) holds no push, so an earlier one is not opened again.
     */
    fun savePushData(extras: Bundle?) {
        val title = extras?.getString(UserInfoKey.PUSH_TITLE.key)
        dataStash.pushObject = title?.let {
            // Each field is read with its UserInfoKey key, and any missing field other than the
            // title becomes null. The title is the second argument.
            PushObject(
                extras.getString(UserInfoKey.PUSH_ID.key),
                it,
                extras.getString(UserInfoKey.PUSH_DESCRIPTION.key),
                extras.getString(UserInfoKey.PUSH_SCREEN_KEY.key),
                extras.getString(UserInfoKey.PUSH_SUBS.key)
            )
        }
    }

    /**
     * A push can be shown when it has a title or a body.
     */
    fun isPushAvailable(pushObject: PushObject?): Boolean =
        !pushObject?.title.isNullOrEmpty() || !pushObject?.body.isNullOrEmpty()
}

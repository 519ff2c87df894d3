/*
 * Persists the user's profile between sessions and reads it back. save writes the text fields to
 * the preferences, and saveAvatar writes or deletes the image file. loadFromStorage prefers the
 * stored image and otherwise rebuilds the unresolved profile from the preferences, so the avatar
 * can be fetched again.
 */
package com.yandex.pay.core.userprofile

import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import com.yandex.pay.core.data.Uid
import com.yandex.pay.core.data.UserProfile
import java.io.File

/**
 * The last fetched profile, kept across sessions: name, uid and avatar urls in the preferences, the
 * avatar image in a file.
 */
internal class UserInfoLoader(
    private val prefs: SharedPreferences,
    private val resources: Resources,
    private val avatarFile: File,
) {
    /**
     * Resolved when the avatar image is stored, else Unresolved (empty when nothing is stored).
     */
    fun loadFromStorage(): UserProfile {
        val name = prefs.getString(KEY_NAME, null).orEmpty()
        // A file that exists but fails to decode falls through to Unresolved. A Resolved profile
        // carries only the name, not the uid or the urls.
        if (avatarFile.exists()) {
            BitmapFactory.decodeFile(avatarFile.path)?.let {
                return UserProfile.Resolved(name, BitmapDrawable(resources, it))
            }
        }
        return UserProfile.Unresolved(
            name = name,
            uid = prefs.getString(KEY_UID, null)?.let { Uid(it) } ?: Uid.empty(),
            lodpiAvatarUrl = prefs.getString(KEY_LODPI, null)?.let { Uri.parse(it) },
            hidpiAvatarUrl = prefs.getString(KEY_HIDPI, null)?.let { Uri.parse(it) },
        )
    }

    fun save(profile: UserProfile.Unresolved) {
        // putString with null removes the key, so a profile without an avatar url clears the old
        // one. apply writes to disk in the background.
        prefs.edit()
            .putString(KEY_NAME, profile.name)
            .putString(KEY_UID, profile.uid.value)
            .putString(KEY_LODPI, profile.lodpiAvatarUrl?.toString())
            .putString(KEY_HIDPI, profile.hidpiAvatarUrl?.toString())
            .apply()
    }

    /**
     * Null deletes the stored image.
     */
    fun saveAvatar(image: Drawable?) {
        // A drawable that isn't a BitmapDrawable is treated like null and deletes the file.
        val bitmap = (image as? BitmapDrawable)?.bitmap
        if (bitmap == null) {
            avatarFile.delete()
        } else {
            avatarFile.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private companion object {
        const val KEY_NAME = "user_name"
        const val KEY_UID = "user_uid"
        const val KEY_LODPI = "user_avatar_lodpi"
        const val KEY_HIDPI = "user_avatar_hidpi"
    }
}

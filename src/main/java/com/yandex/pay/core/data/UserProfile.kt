/*
 * Models the user in two stages. Unresolved carries the uid and the avatar addresses at two
 * resolutions; Resolved carries the loaded image in their place.
 */
package com.yandex.pay.core.data

import android.graphics.drawable.Drawable
import android.net.Uri

/**
 * The signed-in user: Unresolved until the avatar image is loaded, Resolved after.
 */
public sealed class UserProfile {
    /**
     * The constructor is internal, so only SDK code creates this stage.
     */
    public class Unresolved internal constructor(
        public val name: String,
        internal val uid: Uid,
        public val lodpiAvatarUrl: Uri?,
        public val hidpiAvatarUrl: Uri?,
    ) : UserProfile()

    /**
     * image is null when the user has no avatar; imageOrNull is the same value, named for callers
     * that only test for its presence.
     */
    public class Resolved(public val name: String, public val image: Drawable?) : UserProfile() {
        public val imageOrNull: Drawable?
            get() = image
    }
}

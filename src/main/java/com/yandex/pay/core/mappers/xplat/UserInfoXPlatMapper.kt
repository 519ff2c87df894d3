/*
 * Converts a user info DTO into an unresolved user profile. A missing name or uid throws
 * IllegalArgumentException through requireNotNull, while each avatar URL is parsed into a Uri only
 * when present and otherwise becomes null.
 */
package com.yandex.pay.core.mappers.xplat

import android.net.Uri
import com.yandex.pay.core.data.Uid
import com.yandex.pay.core.data.UserProfile
import com.yandex.pay.core.models.dto.UserInfoDto

public class UserInfoXPlatMapper : Mapper<UserInfoDto, UserProfile.Unresolved> {

    override fun map(model: UserInfoDto): UserProfile.Unresolved =
        UserProfile.Unresolved(
            name = requireNotNull(model.name),
            uid = Uid(requireNotNull(model.uid)),
            lodpiAvatarUrl = model.avatar?.lodpiUrl?.let { Uri.parse(it) },
            hidpiAvatarUrl = model.avatar?.hidpiUrl?.let { Uri.parse(it) }
        )

}

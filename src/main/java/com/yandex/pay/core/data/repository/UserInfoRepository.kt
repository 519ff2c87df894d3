/*
 * Fetches the signed-in user's profile and avatar for the pay button. Each part is saved to the
 * user info loader as it arrives, and every stage is reported through one callback. When the
 * request fails, it falls back to the profile the loader has stored.
 */
package com.yandex.pay.core.data.repository

import com.yandex.pay.core.data.OAuthToken
import com.yandex.pay.core.data.UserProfile
import com.yandex.pay.core.mappers.xplat.UserInfoXPlatMapper
import com.yandex.pay.core.network.YPayApi
import com.yandex.pay.core.storage.Storage
import com.yandex.pay.core.storage.isAuthorized
import com.yandex.pay.core.ui.views.presenters.AvatarPresenter
import com.yandex.pay.core.userprofile.AvatarLoader
import com.yandex.pay.core.userprofile.UserInfoLoader

internal class UserInfoRepository(
    private val api: YPayApi,
    private val mapper: UserInfoXPlatMapper,
    private val avatarLoader: AvatarLoader,
    private val userInfoLoader: UserInfoLoader,
    private val authTokenStorage: Storage<OAuthToken>,
) {
    /**
     * Reports Loading, then the profile with its avatar once both are fetched, enabled for user
     * switching. A failed fetch reports the stored profile, disabled. Without a token nothing is
     * fetched and only Loading is reported.
     */
    fun fetch(completion: (AvatarPresenter.Payload) -> Unit) {
        // Sent before the token check, so a caller with no token still receives exactly one
        // callback.
        completion(AvatarPresenter.Payload.Loading)
        if (!authTokenStorage.isAuthorized) return
        api.getUserInfo(
            onSuccess = { dto ->
                val profile = mapper.map(dto)
                userInfoLoader.save(profile)
                val url = profile.hidpiAvatarUrl ?: profile.lodpiAvatarUrl
                if (url == null) {
                    // With no avatar address, the profile resolves at once with a null image, and
                    // no image request is made.
                    completion(AvatarPresenter.Payload.Data(UserProfile.Resolved(profile.name, null), enabled = true))
                } else {
                    // Prefers the hidpi address and uses lodpi only when hidpi is null. The
                    // completion runs only after the image arrives, and the image is saved before
                    // it is reported.
                    avatarLoader.load(url) { image ->
                        userInfoLoader.saveAvatar(image)
                        completion(AvatarPresenter.Payload.Data(UserProfile.Resolved(profile.name, image), enabled = true))
                    }
                }
            },
            onFailure = {
                val stored = userInfoLoader.loadFromStorage()
                val resolved = stored as? UserProfile.Resolved
                    ?: UserProfile.Resolved((stored as UserProfile.Unresolved).name, null)
                completion(AvatarPresenter.Payload.Data(resolved, enabled = false))
            },
        )
    }
}

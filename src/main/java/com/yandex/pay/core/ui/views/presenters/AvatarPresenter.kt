/*
 * Shows a user avatar, or a placeholder while the profile loads. present picks a private overload
 * by the Payload subtype, and each overload sets the name, disabled flag and image in one
 * view.update call.
 */
package com.yandex.pay.core.ui.views.presenters

import com.yandex.pay.core.data.UserProfile
import com.yandex.pay.core.ui.views.interfaces.IAvatarView
import com.yandex.pay.core.ui.views.interfaces.Presenter

class AvatarPresenter : Presenter<AvatarPresenter.Payload, IAvatarView> {

    sealed interface Payload {

        class Data(val profile: UserProfile.Resolved, val enabled: Boolean) : Payload

        object Loading : Payload
    }

    override fun present(data: Payload, view: IAvatarView) {
        when (data) {
            is Payload.Data -> {
                present(data, view)
            }

            is Payload.Loading -> {
                present(view)
            }
        }
    }

    private fun present(data: Payload.Data, view: IAvatarView) = view.update {
        val profile = data.profile

        setName(profile.name)
        setDisabled(!data.enabled)
        setImage(profile.image)
    }

    private fun present(view: IAvatarView) = view.update {
        // Loading blanks the name and image and forces the view disabled, so no earlier profile
        // stays visible or clickable.
        setName("")
        setDisabled(disabled = true)
        setImage(null)
    }
}

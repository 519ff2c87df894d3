/*
 * Handles the security settings screen's actions: going back, picking the change- or
 * create-password screen, opening the PIN code screen, and saving the fingerprint choice.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.security

import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.extensions.isFingerprintAvailable
import javax.inject.Inject

@FragmentScope
@InjectViewState
class UserSecurityPresenter @Inject constructor() : BasePresenter<UserSecurityView>() {

    private fun initView() {
        viewState.initView(context.isFingerprintAvailable)
    }

    fun backPressed() {
        router.exit()
    }

    /**
     * Runs once per presenter; later view attachments get initView replayed from the view state
     * instead.
     */
    override fun onFirstViewAttach() {
        initView()
    }

    fun changePasswordPressed() {
        // A missing current user or missing user data counts as no password, so the
        // create-password screen opens.
        val hasPassword = (AppUser.current()?.userData?.isPasswordSet) ?: false
        if (hasPassword) router.navigateTo(Screens.authorizedChangePasswordScreen())
        else router.navigateTo(Screens.authorizedCreatePasswordScreen())
    }

    fun codePressed(isEnabled: Boolean) {
        router.navigateTo(Screens.pinCodeScreen(isEnabled, true))
    }

    fun fingerprintPressed(isEnabled: Boolean) {
        AppUser.shared.editSecure(bio = isEnabled)
    }
}

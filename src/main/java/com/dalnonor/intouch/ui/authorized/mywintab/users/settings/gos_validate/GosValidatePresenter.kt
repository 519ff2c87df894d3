/*
 * Holds the lines GosValidateFragment gives it and shows them on the first attach. It moves on to
 * the SMS signing screen with the user's login.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_validate

import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.base.BasePresenter
import javax.inject.Inject

/**
 * The personal data the public services returned, to be confirmed by an SMS code (which signs the
 * update document).
 */
@InjectViewState
@FragmentScope
class GosValidatePresenter @Inject constructor() : BasePresenter<GosValidateView>() {

    /**
     * Stays empty if providePresenter set nothing, and initView then shows an empty text.
     */
    var personalData: List<String> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView(personalData)
    }

    fun confirmPressed() {
        // With no current user or no login, an empty string is passed.
        router.navigateTo(Screens.gosUslugiSignConfirm(AppUser.current()?.userData?.login ?: ""))
    }

    fun backPressed() {
        router.exit()
    }
}

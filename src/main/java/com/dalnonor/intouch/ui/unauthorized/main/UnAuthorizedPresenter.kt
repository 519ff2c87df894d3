/*
 * Runs the signed-out start screen. On first attach it starts the animation and loads the guest
 * info blocks, then shows the mode flag and the offers read from the shared dataStash. Button
 * presses become router navigation: login, replenish through the payment URL, and offers chosen by
 * their type or link.
 */
package com.dalnonor.intouch.ui.unauthorized.main

import android.net.Uri
import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.repository.InfoRepository
import com.dalnonor.intouch.ui.base.BasePresenter
import javax.inject.Inject

/**
 * The start screen of a signed-out user: the offers the server lists for guests, the login and the
 * replenish buttons.
 */
@InjectViewState
@FragmentScope
class UnAuthorizedPresenter @Inject constructor(
    private val infoRepository: InfoRepository
) : BasePresenter<UnAuthorizedView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.startAnimation()
        // The callback reads isASMode and the offer list from dataStash rather than from the
        // result, so the screen shows what the stash holds when the call completes.
        infoRepository.getUnauthorizedInfoBlocks().subscriber {
            viewState.initView(dataStash.isASMode, dataStash.unauthorizedOfferList)
        }
    }

    fun loginPressed() {
        router.navigateTo(Screens.unauthorizedLoginByPasswordScreen())
    }

    fun replenishPressed() {
        // Opens whatever payment URL the stash holds at the moment of the press.
        router.navigateTo(Screens.browserScreen(Uri.parse(dataStash.paymentUrl)))
    }

    /**
     * The static contact and shop buttons open their full-screen lists; any other offer with a
     * link opens it in the browser.
     */
    fun offerItemPressed(link: String?, type: String?) {
        // Any other type with a null or empty link does nothing; for example, type "promo" with
        // link "" stays on this screen.
        when (type) {
            "descBtnStaticContacts" -> router.navigateTo(Screens.authorizedCallCenterFullScreen())
            "descBtnStaticShops" -> router.navigateTo(Screens.authorizedOfficesMainFullScreen())
            else -> if (!link.isNullOrEmpty()) router.navigateTo(Screens.browserScreen(Uri.parse(link)))
        }
    }
}

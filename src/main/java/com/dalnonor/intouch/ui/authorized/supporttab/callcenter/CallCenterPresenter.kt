/*
 * Loads the contact list on the first attach and handles taps and back presses for the
 * contact-centre screen. isFullScreen must be set before that attach, as the fragment does,
 * because it decides the view's full-screen call and which router backPressed exits.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.callcenter

import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.data.Contact
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.repository.InfoRepository
import com.dalnonor.intouch.ui.base.BasePresenter
import javax.inject.Inject

/**
 * The contact centre's phones and e-mails: a phone opens the dialer, an e-mail the mail app. Opened
 * full screen (from the unauthorized start) or by a deep link it lives on the root router.
 */
@InjectViewState
@FragmentScope
class CallCenterPresenter @Inject constructor(
    private val infoRepository: InfoRepository,
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router
) : BasePresenter<CallCenterView>() {

    var isFullScreen = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.enableFullScreenMode(isFullScreen)
        getContacts()
    }

    fun getContacts() {
        // On success, loading ends before the list reaches the view; on failure only errorLoading
        // is called.
        infoRepository.getContacts()
            .doOnSubscribe { viewState.startLoading() }
            .subscriber(error = { viewState.errorLoading(it) }) {
                viewState.completeLoading()
                viewState.initContacts(it)
            }
    }

    fun contactPressed(contact: Contact) {
        // The contact's title holds the number or address. Any other type, for example "fax",
        // opens nothing.
        when (contact.type) {
            "phone", "mobile" -> router.navigateTo(Screens.callScreen(contact.title))
            "email" -> router.navigateTo(Screens.emailScreen(contact.title))
        }
    }

    fun backPressed() {
        if (isFullScreen) router.exit() else tabRouter.exit()
    }
}

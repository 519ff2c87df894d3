/*
 * Sends the invited friend's number to InfoRepository.confirmInvite. On success it shows thankText
 * in a success dialog whose close exits through the main tab router, and failures go to
 * errorHandler.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.thanks

import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.network.repository.InfoRepository
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.ui.dialogs.message.showSuccessDialog
import com.dalnonor.intouch.utils.extensions.addTo
import com.dalnonor.intouch.utils.extensions.clearPhoneNumber
import com.dalnonor.intouch.utils.extensions.viewStateProgressable
import javax.inject.Inject

/**
 * Confirms the invitation of the friend whose number the user gives; the thanks text is shown once
 * the service takes it, and closing it leaves the screen.
 */
@InjectViewState
@FragmentScope
class ThanksPresenter @Inject constructor(
    private val infoRepository: InfoRepository,
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router
) : BasePresenter<ThanksView>() {

    /**
     * Filled by ThanksFragment.providePresenter from its arguments before any press can reach
     * sendPressed.
     */
    lateinit var thankText: String

    fun sendPressed(phone: String) {
        // When clearPhoneNumber returns null, the number is sent exactly as typed.
        infoRepository.confirmInvite(phone.clearPhoneNumber() ?: phone)
            .viewStateProgressable(viewState)
            .subscribe({ context.showSuccessDialog(thankText) { tabRouter.exit() } }, { errorHandler(it) })
            .addTo(disposables)
    }

    /**
     * Back leaves through the same tab router used when the success dialog closes.
     */
    fun backPressed() {
        tabRouter.exit()
    }
}

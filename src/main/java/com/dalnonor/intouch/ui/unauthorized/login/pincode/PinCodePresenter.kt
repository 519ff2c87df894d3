/*
 * Decides what a typed access code does and which title the view shows. In create mode the first
 * entry waits in firstEntry until a second entry matches it. The code is then stored with
 * editSecure, and either the fingerprint offer replaces this screen or the screen exits. In check
 * mode a mismatch only changes the title, and a match either clears the code and exits, or opens
 * the main screen as the new root. The flags must be set before the view first attaches, because
 * the opening title is chosen from isCreateMode then.
 */
package com.dalnonor.intouch.ui.unauthorized.login.pincode

import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.R
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.extensions.isFingerprintAvailable
import com.dalnonor.intouch.utils.extensions.localise
import javax.inject.Inject

/**
 * The access code: in create mode it is typed twice and then kept as the user's code, and the
 * fingerprint is offered where the device has one; otherwise the typed code must match the kept
 * one, and then the code is turned off (from the settings) or the main screen opens (at the start).
 */
@InjectViewState
@FragmentScope
class PinCodePresenter @Inject constructor() : BasePresenter<PinCodeView>() {

    var isCreateMode = false
    var isFromSettings = false
    /**
     * Used only in create mode, between the two entries; null means the next entry is the first.
     */
    private var firstEntry: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(localise(if (isCreateMode) R.string.pin_code_create else R.string.pin_code_enter))
    }

    /**
     * pin is the whole typed code. In check mode it is compared as it is with AppUser.secure.code.
     */
    fun pinEntered(pin: String) {
        if (isCreateMode) {
            val first = firstEntry
            when {
                first == null -> {
                    firstEntry = pin
                    viewState.setTitle(localise(R.string.pin_code_repeat))
                }
                // Worked case: "1234" then "1234" saves the code. "1234" then "4321" resets
                // firstEntry, so the entry after that starts over as a first one.
                first == pin -> {
                    AppUser.shared.editSecure(code = pin, pin = true)
                    // replaceScreen puts the fingerprint offer in place of this screen, so leaving
                    // the offer does not come back here.
                    if (context.isFingerprintAvailable) router.replaceScreen(Screens.fingerPrintScreen())
                    else onRequestFinished(this)
                }
                else -> {
                    firstEntry = null
                    viewState.setTitle(localise(R.string.pin_code_wrong))
                }
            }
        } else if (pin != AppUser.secure.code) viewState.setTitle(localise(R.string.pin_code_wrong))
        else if (isFromSettings) {
            // From the settings, a matching code turns the access code off: the kept code is
            // emptied and the pin flag cleared. At app start a match instead opens the authorized
            // main screen as the new root, dropping the screens behind it.
            AppUser.shared.editSecure(code = "", pin = false)
            onRequestFinished(this)
        } else router.newRootScreen(Screens.authorizedMainScreen())
    }

    fun backPressed() {
        router.exit()
    }

    companion object {
        @JvmStatic
        fun onRequestFinished(presenter: PinCodePresenter) {
            presenter.router.exit()
        }
    }
}

package com.dalnonor.intouch.ui.unauthorized.login.pincode

import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.R
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.extensions.localise
import javax.inject.Inject

/**
 * The access code: in create mode it is typed twice and then kept as the user's code; otherwise
 * the typed code must match the kept one, and then the code is turned off.
 */
@InjectViewState
@FragmentScope
class PinCodePresenter @Inject constructor() : BasePresenter<PinCodeView>() {

    var isCreateMode = false
    var isFromSettings = false
    private var firstEntry: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(localise(if (isCreateMode) R.string.pin_code_create else R.string.pin_code_enter))
    }

    fun pinEntered(pin: String) {
        if (isCreateMode) {
            val first = firstEntry
            when {
                first == null -> {
                    firstEntry = pin
                    viewState.setTitle(localise(R.string.pin_code_repeat))
                }
                first == pin -> {
                    AppUser.shared.editSecure(code = pin, pin = true)
                    onRequestFinished(this)
                }
                else -> {
                    firstEntry = null
                    viewState.setTitle(localise(R.string.pin_code_wrong))
                }
            }
        } else if (pin == AppUser.secure.code) {
            AppUser.shared.editSecure(code = "", pin = false)
            onRequestFinished(this)
        } else viewState.setTitle(localise(R.string.pin_code_wrong))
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

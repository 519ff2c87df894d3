/*
 * Adds another number. It asks the server whether the number is registered, requests an SMS code
 * for a registered one, and then moves to the confirmation screen with the number. The fragment
 * calls nextPressed, contactsPressed and backPressed. Errors from either request end in
 * onRegisterError, which marks the phone field for the two known cases.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.adduser

import app.dispatch.CapturedPairMapper
import app.dispatch.NoArgActionRunner
import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.login.Password
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.data.CLIENT_NOT_FOUND
import com.dalnonor.intouch.network.data.ONLY_PHYSICAL
import com.dalnonor.intouch.network.repository.AuthRepository
import com.dalnonor.intouch.tools.WinPermission
import com.dalnonor.intouch.ui.authorized.PresenterCleanupAction
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.extensions.addTo
import com.dalnonor.intouch.utils.extensions.localise
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import javax.inject.Inject

/**
 * Adds another number to the app, as the password login checks a number: a registered number gets
 * an SMS code, then the code screen logs it in.
 */
@InjectViewState
@FragmentScope
class AddUserPresenter @Inject constructor(
    private val repository: AuthRepository,
    private val winPermission: WinPermission
) : BasePresenter<AddUserView>() {

    /**
     * doOnSuccess sits before ignoreElement, which drops the value, so navigation runs only when
     * both the check and the code request succeed. Any error goes to onRegisterError, and then
     * there is no navigation.
     */
    fun nextPressed(phone: String) {
        repository.isUserRegister(phone)
            .flatMap(registeredThenOtp(phone))
            .doOnSubscribe { viewState.showProgressView() }
            .doFinally(PresenterCleanupAction(this, 7))
            .doOnSuccess { router.navigateTo(Screens.authorizedAddUserConfirmScreen(phone)) }
            .ignoreElement()
            .subscribe(NoArgActionRunner(1)) { onRegisterError(it) }
            .addTo(disposables)
    }

    /** CapturedPairMapper implements Function raw; this gives it the types of the chain. */
    @Suppress("UNCHECKED_CAST")
    private fun registeredThenOtp(phone: String) =
        CapturedPairMapper(3, this, phone) as Function<Boolean, SingleSource<Password>>

    private fun onRegisterError(throwable: Throwable) {
        // errorHandler receives this block. The block marks the field only for CLIENT_NOT_FOUND
        // and ONLY_PHYSICAL and does nothing for other errors.
        errorHandler(throwable) {
            if (throwable is CLIENT_NOT_FOUND)
                viewState.changePhoneErrorStatus(true, localise(R.string.error_phone_number_text_one))
            else if (throwable is ONLY_PHYSICAL)
                viewState.changePhoneErrorStatus(true, localise(R.string.error_phone_number_only_physical))
        }
    }

    fun contactsPressed() {
        // The contacts picker opens only after ensure reports success for the contacts permission.
        winPermission.ensure(WinPermission.Permission.CONTACTS).subscriber { viewState.openContacts() }
    }

    fun backPressed() {
        router.exit()
    }

    companion object {
        /** A registered number gets an SMS code; an unregistered one cannot be added. */
        @JvmStatic
        fun requestOtpIfRegistered(presenter: AddUserPresenter, phone: String, registered: Boolean): SingleSource<Password> =
            if (registered) presenter.repository.sendOtp(phone) else Single.error(CLIENT_NOT_FOUND())

        @JvmStatic
        fun onRequestFinished(presenter: AddUserPresenter) {
            presenter.viewState.hideProgressView()
        }

        /** The request's completion: the steps above already acted. */
        @JvmStatic
        fun onOtpRequestComplete() {
        }
    }
}

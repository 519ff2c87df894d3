/*
 * Drives the phone-and-password login screen. The user enters a phone number, and a registration
 * check either reveals the password field or sends an SMS code and moves to the SMS login screen.
 * Once the password field is shown, a valid password triggers login, and success resets navigation
 * to the main screen. Every request shows progress on the view, passes through the base error
 * handling and is added to disposables. Failures are mapped to phone or password error states on
 * the view. The isShowLoginByPassword flag is set by the registration check and cleared by back,
 * and it decides whether back closes the password field or leaves the screen.
 */
package com.dalnonor.intouch.ui.unauthorized.login.bypassword

import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.MetricTag
import com.dalnonor.intouch.data.login.Password
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.data.CLIENT_NOT_FOUND
import com.dalnonor.intouch.network.data.INVALID_PASSWORD
import com.dalnonor.intouch.network.data.ONLY_PHYSICAL
import com.dalnonor.intouch.network.repository.AuthRepository
import com.dalnonor.intouch.tools.WinPermission
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.extensions.addTo
import com.dalnonor.intouch.utils.extensions.isValidPassword
import com.dalnonor.intouch.utils.extensions.localise
import com.dalnonor.intouch.utils.extensions.sendMetric
import com.dalnonor.intouch.utils.extensions.viewStateProgressable
import io.reactivex.Completable
import io.reactivex.CompletableSource
import javax.inject.Inject

@InjectViewState
@FragmentScope
class LoginByPasswordPresenter @Inject constructor(
    private val repository: AuthRepository,
    private val winPermission: WinPermission
) : BasePresenter<LoginByPasswordView>() {

    /**
     * True only while the password field is shown; set when the registration check reports the
     * number as registered and cleared by backPressed.
     */
    private var isShowLoginByPassword = false
    fun loginPressed(phone: String, password: String) {
        if (!password.isValidPassword()) {
            // Invalid passwords never reach the network. The message depends on length: a
            // 10-character password that fails the rules gets the first text, while one of 7 or 16
            // characters gets the second, length-range text.
            viewState.changePasswordErrorStatus(true,
                if (password.length <= 15 && password.length >= 8) "Пароль не соответствует требованиям" else "Пароль должен содержать от 8 до 15 символов")
        } else {
            login(phone, password)
        }
    }

    fun loginBySmsPressed(phone : String?) {
        // A null or whitespace-only phone shows a prompt instead of requesting a code.
        if (phone.isNullOrBlank())
            viewState.showMessage(localise(R.string.enter_phone))
        else {
            sendOtp(phone)
        }
    }

    fun backPressed() {
        // The stored deep link screen key is cleared on every back press, whichever branch
        // follows.
        dataStash.deepLinkScreenKey = null
        // With the password field open, back returns to the phone step and resets the error and
        // the entered password instead of leaving the screen.
        if (isShowLoginByPassword) {
            isShowLoginByPassword = false
            viewState.hidePasswordLogin()
            viewState.changePasswordErrorStatus(false, null)
            viewState.clearPassword()
        } else
            exit()
    }

    fun contactsPressed() {
        // The contacts screen opens only from the permission check's subscriber callback.
        winPermission.ensure(WinPermission.Permission.CONTACTS)
            .subscriber {
                viewState.openContacts()
            }
    }

    fun nextPressed(phone: String) {
        isRegistered(phone)
    }

    private fun isRegistered(phone : String) {
        // Both branches hang off one response: true shows the password field, and false sends an
        // SMS code and navigates. Errors from the check or the send go to onRegisterError.
        repository.isUserRegister(phone)
            .doOnSuccess { showPasswordLoginIfRegistered(it) }
            .flatMapCompletable { sendOtpIfNotRegistered(phone, it) }
            .handleErrorCompletable()
            .viewStateProgressable(viewState)
            .subscribe({ }, { onRegisterError(it) })
            .addTo(disposables)
    }

    private fun login(phone: String, password: String) {
        repository.login(phone, password, "password")
            .viewStateProgressable(viewState)
            .handleErrorCompletable()
            .subscribe({ onLoginSuccess() }, { onLoginError(it) })
            .addTo(disposables)
    }

    private fun sendOtp(phone: String) {
        repository.sendOtp(phone)
            .viewStateProgressable(viewState)
            .handleErrorSingle()
            .subscribe({ onOtpSent(phone) }, { onSendOtpError(it) })
            .addTo(disposables)
    }

    private fun exit() {
        router.exit()
    }

    private fun onSendOtpError(e: Throwable) {
        errorHandler(e)
    }

    private fun onOtpSent(phone: String) {
        sendMetric(context, MetricTag.LOGIN, "sendSms")
        router.navigateTo(Screens.unauthorizedLoginBySmsScreen(phone))
    }

    private fun onLoginError(throwable: Throwable) {
        errorHandler(throwable) {
            // Only INVALID_PASSWORD gets a field-level message; other errors are left to
            // errorHandler.
            if (throwable is INVALID_PASSWORD)
                viewState.changePasswordErrorStatus(true, localise(R.string.error_password))
        }
    }


    private fun onRegisterError(throwable: Throwable) {
        errorHandler(throwable) {
            // Phone errors are shown for CLIENT_NOT_FOUND and ONLY_PHYSICAL; other failures get
            // only errorHandler's handling.
            if (throwable is CLIENT_NOT_FOUND)
                viewState.changePhoneErrorStatus(true, localise(R.string.error_phone_number_text_one))
            else if (throwable is ONLY_PHYSICAL)
                viewState.changePhoneErrorStatus(true, localise(R.string.error_phone_number_only_physical))
        }
    }

    // An unregistered number gets an SMS code and goes to the SMS login screen
    private fun sendOtpIfNotRegistered(phone: String, registered: Boolean): CompletableSource {
        return if (!registered)
            // ignoreElement drops the send result, so the Completable completes after the
            // navigation has run.
            repository.sendOtp(phone).doOnSuccess { navigateToSmsLogin(phone) }.ignoreElement()
        else Completable.complete()
    }

    private fun navigateToSmsLogin(phone: String) {
        router.navigateTo(Screens.unauthorizedLoginBySmsScreen(phone))
    }

    private fun showPasswordLoginIfRegistered(registered: Boolean) {
        if (registered) {
            isShowLoginByPassword = true
            viewState.showPasswordLogin()
        }
    }

    private fun onLoginSuccess() {
        sendMetric(context, MetricTag.LOGIN, "byPassword")
        // newRootScreen replaces the navigation chain, so back from the main screen does not
        // return here.
        router.newRootScreen(Screens.authorizedMainScreen())
    }

    /**
     * Static wrappers let callers outside the instance run the private steps on a given presenter.
     * Each forwards to the method of the same name, except requestOtpIfNotRegistered, which
     * forwards to sendOtpIfNotRegistered.
     */
    companion object {
        @JvmStatic
        fun onOtpSent(presenter: LoginByPasswordPresenter, phone: String, password: Password) = presenter.onOtpSent(phone)

        @JvmStatic
        fun navigateToSmsLogin(presenter: LoginByPasswordPresenter, phone: String, password: Password) =
            presenter.navigateToSmsLogin(phone)

        @JvmStatic
        fun showPasswordLoginIfRegistered(presenter: LoginByPasswordPresenter, registered: Boolean) =
            presenter.showPasswordLoginIfRegistered(registered)

        @JvmStatic
        fun onRegisterError(presenter: LoginByPasswordPresenter, error: Throwable) = presenter.onRegisterError(error)

        @JvmStatic
        fun onLoginError(presenter: LoginByPasswordPresenter, error: Throwable) = presenter.onLoginError(error)

        @JvmStatic
        fun onSendOtpError(presenter: LoginByPasswordPresenter, error: Throwable) = presenter.onSendOtpError(error)

        @JvmStatic
        fun requestOtpIfNotRegistered(presenter: LoginByPasswordPresenter, phone: String, registered: Boolean) =
            presenter.sendOtpIfNotRegistered(phone, registered)

        @JvmStatic
        fun onLoginSuccess(presenter: LoginByPasswordPresenter) = presenter.onLoginSuccess()

        /** The registration check's completion: the steps above already acted. */
        @JvmStatic
        fun onRegisterCheckComplete() {
        }
    }
}

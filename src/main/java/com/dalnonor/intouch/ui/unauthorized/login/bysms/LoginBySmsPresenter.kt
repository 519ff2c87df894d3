/*
 * Drives the SMS login screen: on first attach it shows the masked phone, starts a 120-second
 * resend countdown and records a metric. Submitting a code logs in with the stored phone. Success
 * records a metric and makes the authorized main screen the new root; failure goes to the shared
 * error handler and clears the entered code. Resending requests a new code and, on success,
 * restarts the countdown, whose ticks rewrite the resend button label.
 */
package com.dalnonor.intouch.ui.unauthorized.login.bysms

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.MetricTag
import com.dalnonor.intouch.data.login.Password
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.repository.AuthRepository
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.extensions.addTo
import com.dalnonor.intouch.utils.extensions.formatPhoneToMask
import com.dalnonor.intouch.utils.extensions.localise
import com.dalnonor.intouch.utils.extensions.sendMetric
import com.dalnonor.intouch.utils.extensions.viewStateProgressable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@InjectViewState
@FragmentScope
class LoginBySmsPresenter @Inject constructor(private val repository: AuthRepository) :
    BasePresenter<LoginBySmsView>() {

    companion object {
        /**
         * Countdown length in seconds; both the timer's tick count and the label arithmetic in
         * updateTime use it.
         */
        private const val SMS_TIMER = 120L

        @JvmStatic
        fun onLoginSuccess(presenter: LoginBySmsPresenter) = presenter.navigateAfterLogin()
    }

    /**
     * Must be set before the first view attaches, since onFirstViewAttach formats it and both
     * login and resendPressed send it.
     */
    var phone = ""
    var sms = ""

    private fun login(otp: String) {
        // The third argument selects one-time-code login. Progress is shown through the view state
        // while the request runs.
        repository.login(phone, otp, "otp")
            .viewStateProgressable(viewState)
            .handleErrorCompletable()
            .subscribe(
                { navigateAfterLogin() },
                { loginError(it) }
            )
            .addTo(disposables)
    }

    private fun sendOtp(phone: String) {
        repository.sendOtp(phone)
            .viewStateProgressable(viewState)
            .handleErrorSingle()
            .subscribe(
                {
                    afterOtpSent(it)
                },
                {
                    showSendOtpError(it)
                }
            )
            .addTo(disposables)
    }

    // Emits once per second until the given number of seconds has passed
    private fun startTimer(seconds: Long): Disposable =
        Observable.interval(1, TimeUnit.SECONDS)
            .take(seconds)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { advanceTimer(it) }

    private fun navigateAfterLogin() {
        sendMetric(context, MetricTag.LOGIN, "bySms")
        router.newRootScreen(Screens.authorizedMainScreen())
    }

    private fun loginError(e: Throwable) {
        errorHandler(e)
        viewState.clearOtp()
    }

    private fun afterOtpSent(it: Password) {
        sendMetric(context, MetricTag.LOGIN, "resendSms")
        startTimer(SMS_TIMER)
    }

    private fun showSendOtpError(e: Throwable) {
        errorHandler(e)
    }

    private fun advanceTimer(it: Long) {
        // interval emits 0, 1, 2 and so on, so adding one counts the seconds already elapsed. With
        // take(120), the last tick is 119 + 1 = 120.
        updateTime(it + 1L)
    }

    private fun updateTime(time: Long) {
        // Example: time 1 shows the retry text with 119 remaining, while time 120 on the last tick
        // switches the label to the send-again text.
        viewState.updateTimerButtonText(
            if (time < SMS_TIMER)
                "${localise(R.string.retry_sms_after)} ${SMS_TIMER - time}"
            else
                localise(R.string.send_sms_again)
        )
    }

    override fun onFirstViewAttach() {
        viewState.initView(phone.formatPhoneToMask())
        startTimer(SMS_TIMER)
        sendMetric(context, MetricTag.LOGIN, "sendSms")
    }

    fun backPressed() {
        router.exit()
    }

    fun nextPressed(otp: String) {
        login(otp)
    }

    /**
     * Toggles the soft keyboard when the code area is tapped; a null service is ignored.
     */
    fun onOtpContainerPressed() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    fun resendPressed() {
        sendOtp(phone)
    }
}

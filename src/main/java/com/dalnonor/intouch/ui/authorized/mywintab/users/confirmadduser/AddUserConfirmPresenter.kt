/*
 * Runs the screen that confirms adding a user with an SMS code. On first attach it shows the
 * masked phone and starts a 120-second countdown whose ticks rewrite the resend button text.
 * Resending requests a new code and, on success, starts another countdown. Submitting a code logs
 * in through AuthRepository with progress shown, then sends a metric and makes the authorized main
 * screen the root. phone must be set before the first view attaches, because initView and both
 * requests read it.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.confirmadduser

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
class AddUserConfirmPresenter @Inject constructor(
    private val repository: AuthRepository
) : BasePresenter<AddUserConfirmView>() {

    companion object {
        /**
         * Countdown length in seconds. It is also the number of ticks taken from the interval and
         * the limit that updateTime compares against.
         */
        private const val SMS_TIMER = 120L

        /**
         * Static entry point that forwards to the private onLoginSuccess, so code outside the
         * class can run the success path.
         */
        @JvmStatic
        fun onLoginSuccess(presenter: AddUserConfirmPresenter) = presenter.onLoginSuccess()
    }

    var phone: String = ""
    var code: String = ""

    private fun login(otp: String) {
        // Errors pass through handleErrorCompletable before they reach handleLoginError, and the
        // subscription is added to disposables.
        repository.login(phone, otp, "otp")
            .viewStateProgressable(viewState)
            .handleErrorCompletable()
            .subscribe(
                { onLoginSuccess() },
                { handleLoginError(it) }
            ).addTo(disposables)
    }

    private fun sendOtp(phone: String) {
        repository.sendOtp(phone)
            .viewStateProgressable(viewState)
            .handleErrorSingle()
            .subscribe(
                { onSendOtpSuccess(it) },
                { onSendOtpError(it) }
            ).addTo(disposables)
    }

    /**
     * Emits ticks 0 to seconds-1, one per second, on the io scheduler and delivers them on the
     * main thread, so updateTime can touch the view.
     */
    private fun startTimer(seconds: Long): Disposable = Observable
        .interval(1, TimeUnit.SECONDS)
        .take(seconds)
        .distinctUntilChanged()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onTimerTick(it) })

    override fun onFirstViewAttach() {
        viewState.initView(phone.formatPhoneToMask())
        startTimer(SMS_TIMER)
    }

    fun backPressed() {
        router.exit()
    }

    fun nextPressed(otp: String) {
        login(otp)
    }

    fun resendPressed() {
        sendOtp(phone)
    }

    /**
     * Logs the resend metric and starts a fresh 120-second countdown.
     */
    private fun onSendOtpSuccess(password: Password) {
        sendMetric(context, MetricTag.USERS, "addUserResendSms")
        startTimer(SMS_TIMER)
    }

    // interval ticks start at 0, so shift to elapsed seconds
    private fun onTimerTick(time: Long) = updateTime(time + 1)

    private fun onLoginSuccess() {
        dataStash.clearLogout()
        sendMetric(context, MetricTag.USERS, "addUserSuccess")
        // Replaces the whole navigation chain with the main screen, so Back cannot return here.
        router.newRootScreen(Screens.authorizedMainScreen())
    }

    /**
     * Example: tick 0 gives time 1 and the retry-after text with 119. The last tick, 119, gives
     * time 120, which is not below SMS_TIMER, so the send-again text appears.
     */
    private fun updateTime(time: Long) {
        viewState.updateTimerButtonText(
            if (time < SMS_TIMER) "${localise(R.string.retry_sms_after)} ${SMS_TIMER - time}"
            else localise(R.string.send_sms_again)
        )
    }

    private fun onSendOtpError(error: Throwable) {
        errorHandler(error)
    }

    private fun handleLoginError(error: Throwable) {
        errorHandler(error)
    }
}

/*
 * Drives a screen where the user enters an SMS code to confirm signing a document. On first attach
 * it requests a code, shows the masked phone and starts a 120-second resend countdown. An entered
 * code goes to the repository's check call: success hands the returned document URL to the view
 * and leaves two screens, and failure opens an error dialog. Network subscriptions join the base
 * presenter's disposables, while the countdown lives in its own disposable that each restart
 * replaces. The phone field must be set before the view first attaches, since it is read only
 * there.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.confirm_sign_doc

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.GosUslugiCheckCodeResponse
import com.dalnonor.intouch.data.GosUslugiSendSmsCodeResponse
import com.dalnonor.intouch.data.MetricTag
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.network.repository.GosUslugiRepository
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.ui.dialogs.message.WebMessage
import com.dalnonor.intouch.ui.dialogs.message.createMessageDialog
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
import org.json.JSONException
import retrofit2.HttpException

@InjectViewState
@FragmentScope
class ConfirmSignDocPresenter @Inject constructor(
    private val repository: GosUslugiRepository
) : BasePresenter<ConfirmSignDocView>() {

    /**
     * Read only in onFirstViewAttach, so a change made after the first attach never reaches the
     * view.
     */
    var phone: String = ""

    override fun onFirstViewAttach() {
        sendOtp()
        viewState.initView(phone.formatPhoneToMask())
        // The countdown starts here even before the first send succeeds; onSendOtpSuccess restarts
        // it.
        startTimer(SMS_TIMER)
        sendGosUslugiEvents("code")
    }

    fun backPressed() {
        router.exit()
    }

    fun nextPressed(otp: String) {
        confirm(otp)
    }

    fun onOtpContainerPressed() {
        // The cast allows null, so when the input service is unavailable nothing is toggled.
        val imm: InputMethodManager? = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    /**
     * A resend restarts the countdown only when the new send succeeds, through onSendOtpSuccess.
     */
    fun resendPressed() {
        sendOtp()
        sendGosUslugiEvents("code.retry")
    }

    private fun confirm(otp: String) {
        repository.checkSmsCode(otp)
            .viewStateProgressable(viewState)
            .doOnSuccess(::onConfirmSuccess)
            .doOnError(::onConfirmError)
            .subscribe()
            .addTo(disposables)
    }

    private fun onConfirmSuccess(response: GosUslugiCheckCodeResponse) {
        // The document URL goes to the view before navigation, while this screen is still
        // attached.
        viewState.saveUpdateData(response.docUrl)
        // Two exits leave both this screen and the one below it on the router's stack.
        router.exit()
        router.exit()
        sendGosUslugiEvents("code.update")
    }

    private fun onConfirmError(e: Throwable) {
        // Both branches show the same dialog, but only the non-HTTP branch clears the entered code
        // when the dialog is dismissed, so after an HTTP error the typed code stays in place.
        if (e is HttpException) {
            // A JSONException thrown while building or showing the dialog is swallowed, and no
            // dialog appears in that case.
            try {
                context.createMessageDialog {
                    setCancelable(true)
                    dataSource(
                        WebMessage.Data(
                            WebMessage.MessageType.CONFIRM_FAIL_GOS_USLUGI,
                            context.getString(R.string.gos_uslugi_dialog_unconfirmed_data_title),
                            context.getString(R.string.gos_uslugi_dialog_wrone_code),
                            "",
                            context.getString(R.string.ok),
                            R.drawable.new_gu_icon_error
                        )
                    )
                    btnLightOrangeClickListener {
                        dialog?.dismiss()
                    }
                    ivCloseClickListener {
                        dialog?.dismiss()
                    }
                    ivCloseVisibility(true)
                }.show()
            } catch (ignored: JSONException) {
            }
        } else {
            context.createMessageDialog {
                setCancelable(true)
                dataSource(
                    WebMessage.Data(
                        WebMessage.MessageType.CONFIRM_FAIL_GOS_USLUGI,
                        context.getString(R.string.gos_uslugi_dialog_unconfirmed_data_title),
                        context.getString(R.string.gos_uslugi_dialog_wrone_code),
                        "",
                        context.getString(R.string.ok),
                        R.drawable.new_gu_icon_error
                    )
                )
                btnLightOrangeClickListener {
                    viewState.clearCode()
                    dialog?.dismiss()
                }
                ivCloseClickListener {
                    viewState.clearCode()
                    dialog?.dismiss()
                }
                ivCloseVisibility(true)
            }.show()
        }
    }

    private fun sendOtp() {
        // Failures from the send reach onSendOtpError, which passes them to the base errorHandler.
        repository.sendSms()
            .viewStateProgressable(viewState)
            .handleErrorSingle()
            .subscribe(::onSendOtpSuccess, ::onSendOtpError)
            .addTo(disposables)
    }

    private fun onSendOtpSuccess(response: GosUslugiSendSmsCodeResponse) {
        startTimer(SMS_TIMER)
    }

    private fun onSendOtpError(throwable: Throwable) {
        errorHandler(throwable)
    }

    private var timerDisposable: Disposable? = null

    /**
     * Each call disposes the countdown that is still running before starting a new one, so only
     * one timer writes the button text.
     */
    private fun startTimer(seconds: Long) {
        timerDisposable?.dispose()
        // The ticks are produced on the io scheduler and delivered on the main thread, so
        // updateTime can touch the view. With 120 seconds, take stops after ticks 0 through 119.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .take(seconds)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onTimerTick)
    }

    /**
     * Shifts the zero-based tick by one: tick 0 becomes 1, so the first label shows 119. The last
     * tick, 119, becomes 120, which switches the label to the send-again text.
     */
    private fun onTimerTick(time: Long) = updateTime(time + 1)

    private fun updateTime(time: Long) {
        // For example, time 30 gives the retry label followed by a space and 90.
        viewState.updateTimerButtonText(if (time < SMS_TIMER) {
            localise(R.string.retry_sms_after) + " " + (SMS_TIMER - time)
        } else {
            localise(R.string.send_sms_again)
        })
    }

    /**
     * Reports a GOS metric with the given sub-event. It is called with "code" on attach,
     * "code.retry" on resend and "code.update" after a confirmed code.
     */
    fun sendGosUslugiEvents(subEvent: String) {
        context.sendMetric(
            MetricTag.GOS,
            subEvent
        )
    }

    companion object {
        /**
         * Countdown length in seconds. It is also the bound that updateTime compares against.
         */
        private const val SMS_TIMER: Long = 120L
    }
}

/*
 * Runs the SMS-code login screen. The fragment reads the phone and a received code from its
 * arguments and passes them to the injected presenter. It then hands typed cells, resend taps and
 * taps on the code container to that presenter, and clears the cells when the presenter asks. The
 * presenter is a lateinit field, so inject has to run before Moxy first asks providePresenter for
 * it. Create the fragment with newInstance so both arguments exist; if either is missing, it
 * becomes an empty string.
 */
package com.dalnonor.intouch.ui.unauthorized.login.bysms

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.textfield.TextInputEditText
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.SmsCodeFragment
import com.dalnonor.intouch.ui.base.clearCode
import com.dalnonor.intouch.ui.base.codeCells
import com.dalnonor.intouch.ui.base.fillCode
import com.dalnonor.intouch.ui.base.listenAsCode
import com.dalnonor.intouch.ui.base.stepBackOnDelete
import com.dalnonor.intouch.utils.extensions.clicker
import javax.inject.Inject

/**
 * Login by the code sent in an SMS: one cell a digit; the sixth digit logs in.
 */
class LoginBySmsFragment : SmsCodeFragment(), LoginBySmsView {

    @Inject
    @InjectPresenter
    lateinit var presenter: LoginBySmsPresenter

    /**
     * Moxy takes the presenter from here. It reuses the injected instance and copies phone and sms
     * onto it, so whatever the presenter does with them on first attach sees these values.
     */
    @ProvidePresenter
    fun providePresenter(): LoginBySmsPresenter = presenter.apply {
        phone = arguments?.getString(PHONE) ?: ""
        sms = arguments?.getString(SMS) ?: ""
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Text typed into the code cells goes to presenter.nextPressed through listenAsCode.
        binding.codeCells.listenAsCode(this, 3) { presenter.nextPressed(it) }
        binding.btnResendSms.clicker { presenter.resendPressed() }
        binding.flLoginContainer.clicker { presenter.onOtpContainerPressed() }
        // The debug screen comes with the code already filled in.
        binding.codeCells.fillCode(presenter.sms)
    }

    /**
     * The view state runs this once and never replays it, so a recreated screen keeps the digits
     * typed since.
     */
    override fun clearOtp() {
        binding.codeCells.clearCode()
    }

    /**
     * Back is left to the presenter, which decides where to go.
     */
    override fun backButtonPressed() {
        presenter.backPressed()
    }

    companion object {
        private const val PHONE = "phone"
        private const val SMS = "sms"

        /**
         * sms defaults to empty, so the cells start prefilled only when a caller passes a code.
         */
        fun newInstance(phone: String, sms: String = ""): LoginBySmsFragment = LoginBySmsFragment().apply {
            arguments = bundleOf(PHONE to phone, SMS to sms)
        }

        /** Delete in an empty cell goes back to the cell before it. */
        @JvmStatic
        fun onDigitKey(index: Int, editText: TextInputEditText, fragment: LoginBySmsFragment, view: View, keyCode: Int, event: KeyEvent): Boolean =
            fragment.binding.codeCells.stepBackOnDelete(index, keyCode, event)
    }
}

/*
 * Takes the SMS code for the number being added. newInstance stores the number and a code, and
 * providePresenter hands both to the presenter. The presenter fills the cells through initCode.
 * The cells report the entered code to nextPressed, resend goes to resendPressed, and back goes to
 * backPressed.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.confirmadduser

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.textfield.TextInputEditText
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.SmsCodeFragment
import com.dalnonor.intouch.ui.base.codeCells
import com.dalnonor.intouch.ui.base.fillCode
import com.dalnonor.intouch.ui.base.listenAsCode
import com.dalnonor.intouch.ui.base.stepBackOnDelete
import com.dalnonor.intouch.utils.extensions.clicker
import javax.inject.Inject

/**
 * The code sent to the number being added: one cell a digit; the sixth digit logs the number in.
 * It is the login's SMS code, so it uses the SMS login's layout.
 */
class AddUserConfirmFragment : SmsCodeFragment(), AddUserConfirmView {

    /**
     * Filled by inject. providePresenter reads it, so inject must run before Moxy creates the
     * presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: AddUserConfirmPresenter

    @ProvidePresenter
    fun providePresenter(): AddUserConfirmPresenter = presenter.apply {
        // Missing arguments give empty strings rather than null, so the presenter's phone and code
        // are never null from here.
        phone = arguments?.getString(PHONE) ?: ""
        code = arguments?.getString(CODE) ?: ""
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.codeCells.listenAsCode(this, 1) { presenter.nextPressed(it) }
        binding.btnResendSms.clicker { presenter.resendPressed() }
    }

    override fun initCode(code: String) {
        binding.codeCells.fillCode(code)
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    companion object {
        private const val PHONE = "phone"
        private const val CODE = "code"

        /**
         * The code may be empty. providePresenter passes it on unchanged.
         */
        fun newInstance(phone: String, code: String) = AddUserConfirmFragment().apply {
            arguments = bundleOf(PHONE to phone, CODE to code)
        }

        /** Delete in an empty cell goes back to the cell before it. */
        @JvmStatic
        fun onDigitKey(index: Int, editText: TextInputEditText, fragment: AddUserConfirmFragment, view: View, keyCode: Int, event: KeyEvent): Boolean =
            fragment.binding.codeCells.stepBackOnDelete(index, keyCode, event)
    }
}

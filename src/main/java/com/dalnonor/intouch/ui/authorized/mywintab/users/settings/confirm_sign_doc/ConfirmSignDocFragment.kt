/*
 * Takes the SMS code that signs the personal-data update. newInstance stores the phone, and
 * providePresenter gives it to the presenter, which then drives the screen: the subtitle with the
 * phone, the resend timer text, clearing the cells and saving the signed document's address. Back,
 * resend, taps on the code area and the entered code all go to the presenter.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.confirm_sign_doc

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.textfield.TextInputEditText
import com.dalnonor.intouch.R
import com.dalnonor.intouch.databinding.FragmentConfirmSignDocBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.ui.base.clearCode
import com.dalnonor.intouch.ui.base.codeCells
import com.dalnonor.intouch.ui.base.listenAsCode
import com.dalnonor.intouch.ui.base.stepBackOnDelete
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.localise
import javax.inject.Inject

/**
 * The SMS code that signs the update of the personal data from the public services.
 */
class ConfirmSignDocFragment : BaseFragment<FragmentConfirmSignDocBinding>(), ConfirmSignDocView,
    BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentConfirmSignDocBinding
        get() = FragmentConfirmSignDocBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: ConfirmSignDocPresenter

    @ProvidePresenter
    fun providePresenter(): ConfirmSignDocPresenter = presenter.apply {
        // A missing phone becomes an empty string instead of null.
        phone = arguments?.getString(PHONE) ?: ""
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includeToolbar.ivBack.clicker { presenter.backPressed() }
        binding.btnResendSms.clicker { presenter.resendPressed() }
        // A tap anywhere on the code container reaches the presenter, not just a tap on a cell.
        binding.llSmsContainer.clicker { presenter.onOtpContainerPressed() }
        binding.codeCells.listenAsCode(this, 2) { presenter.nextPressed(it) }
    }

    override fun initView(phone: String) {
        // localise puts the phone into the "sent to" string.
        binding.tvSubtitle.text = localise(R.string.login_sms_sent_to, phone)
    }

    override fun updateTimerButtonText(text: String) {
        binding.tvResendSms.text = text
        // The button works only when the text is exactly the "send again" string. Any other text,
        // such as a countdown, disables it.
        binding.btnResendSms.isEnabled = text == localise(R.string.send_sms_again)
    }

    override fun saveUpdateData(docUrl: String) {
        // The URL goes to private shared preferences whose file and key names come from string
        // resources, so readers must use the same two strings. edit applies the change without
        // blocking.
        requireContext().getSharedPreferences(getString(R.string.gos_uslugi_update_info_sp), Context.MODE_PRIVATE).edit {
            putString(getString(R.string.gos_uslugi_update_info_key), docUrl)
        }
    }

    override fun clearCode() {
        binding.codeCells.clearCode()
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    companion object {
        private const val PHONE = "phone"

        fun newInstance(phone: String) = ConfirmSignDocFragment().apply {
            arguments = bundleOf(PHONE to phone)
        }

        /** Delete in an empty cell goes back to the cell before it. */
        @JvmStatic
        fun onDigitKey(index: Int, editText: TextInputEditText, fragment: ConfirmSignDocFragment, view: View, keyCode: Int, event: KeyEvent): Boolean =
            fragment.binding.codeCells.stepBackOnDelete(index, keyCode, event)
    }
}

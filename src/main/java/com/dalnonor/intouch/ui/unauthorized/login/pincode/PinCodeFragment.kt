/*
 * Shows the access-code screen. The fragment builds a keypad whose buttons feed digits and deletes
 * to the pin view. The pin view reports a finished code to PinCodePresenter, which decides what it
 * means and sets the title shown here. The presenter's flags come from the arguments newInstance
 * writes and are read once, in providePresenter. The toolbar arrow and the activity's back key
 * both go to presenter.backPressed.
 */
package com.dalnonor.intouch.ui.unauthorized.login.pincode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.button.MaterialButton
import com.dalnonor.intouch.R
import com.dalnonor.intouch.databinding.FragmentPinCodeBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import javax.inject.Inject

/**
 * The access code: the typed dots and a keypad of the digits and delete.
 */
class PinCodeFragment : BaseFragment<FragmentPinCodeBinding>(), PinCodeView, BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPinCodeBinding
        get() = FragmentPinCodeBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: PinCodePresenter

    /**
     * Moxy's source of the presenter. The injected instance gets its flags from the arguments, and
     * a fragment made without newInstance gets all three as false, which means enter mode.
     */
    @ProvidePresenter
    fun providePresenter(): PinCodePresenter = presenter.apply {
        isCreateMode = arguments?.getBoolean(IS_CREATE_MODE) ?: false
        isFromSettings = arguments?.getBoolean(IS_FROM_SETTINGS) ?: false
        isDeepLinkNavigation = arguments?.getBoolean(IS_DEEP_LINK) ?: false
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includeToolbar.ivBack.clicker { presenter.backPressed() }
        // Whatever code the pin view reports goes to pinEntered, which checks or stores it.
        binding.vPin.onPinEntered = { presenter.pinEntered(it) }
        (listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, -1, 0)).forEach { digit ->
            binding.glKeypad.addView(MaterialButton(requireContext(), null, R.attr.borderlessButtonStyle).apply {
                // The -1 entry of the list is the delete key. Buttons are added in list order, so
                // delete comes after 9 and before 0.
                if (digit < 0) {
                    text = getString(R.string.pin_code_delete)
                    clicker { binding.vPin.onDeletePressed() }
                } else {
                    text = digit.toString()
                    clicker { binding.vPin.onDigitPressed(digit) }
                }
            })
        }
    }

    /**
     * Set by the presenter; as an AddToEndSingle command the latest title is reapplied after
     * recreation.
     */
    override fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    /**
     * The activity's back key takes the same path as the toolbar arrow.
     */
    override fun backButtonPressed() {
        presenter.backPressed()
    }

    companion object {
        private const val IS_CREATE_MODE = "is_create_mode"
        private const val IS_FROM_SETTINGS = "is_from_settings"
        private const val IS_DEEP_LINK = "is_deep_link"

        /**
         * All three flags are required; the presenter reads them when Moxy first asks for it.
         */
        fun newInstance(isCreateMode: Boolean, isFromSettings: Boolean, isDeepLink: Boolean) = PinCodeFragment().apply {
            arguments = bundleOf(IS_CREATE_MODE to isCreateMode, IS_FROM_SETTINGS to isFromSettings, IS_DEEP_LINK to isDeepLink)
        }
    }
}

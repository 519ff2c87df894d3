/*
 * Sets a first password, using the change-password layout with the old-password views hidden.
 * Every edit of either field sends both values to the presenter. The presenter enables the button
 * through changeButtonStatus only when the values match and are valid, and the button then sends
 * the new password.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.password.createpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.databinding.FragmentChangePasswordBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.value
import javax.inject.Inject

/**
 * A new password, typed twice. It shows the change-password layout without the current password.
 */
class CreatePasswordFragment : BaseFragment<FragmentChangePasswordBinding>(), CreatePasswordView,
    BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChangePasswordBinding
        get() = FragmentChangePasswordBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: CreatePasswordPresenter

    @ProvidePresenter
    fun providePresenter(): CreatePasswordPresenter = presenter

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The shared layout also holds the current-password field and its error, which
            // creating a password does not use.
            oldPasswordLayout.makeGone()
            oldPasswordError.makeGone()
            includeToolbar.ivBack.clicker { presenter.backPressed() }
            // Both listeners send both fields, so editing either one re-checks the pair.
            etNewPassword.doAfterTextChanged { presenter.passwordsChanged(etNewPassword.value(), etNewPasswordAgain.value()) }
            etNewPasswordAgain.doAfterTextChanged { presenter.passwordsChanged(etNewPassword.value(), etNewPasswordAgain.value()) }
            // Only the first field is sent. The presenter enables the button only when the second
            // field equals it.
            btnChangePassword.clicker { presenter.createPasswordPressed(etNewPassword.value()) }
        }
    }

    override fun changeButtonStatus(it: Boolean) {
        binding.btnChangePassword.isEnabled = it
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }
}

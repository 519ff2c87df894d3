/*
 * Shows the thanks text passed in its arguments above a phone field and hands the typed number to
 * ThanksPresenter when OK is pressed. The same argument feeds both the label and the presenter's
 * thankText, which is the text of the dialog shown once the number is accepted. Back, whether from
 * the toolbar or from the activity, is left to the presenter.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.thanks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.databinding.FragmentThanksBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import javax.inject.Inject

/**
 * The thanks to the friend who invited the user: the user gives the friend's number and sends it.
 */
class ThanksFragment : BaseFragment<FragmentThanksBinding>(), ThanksView, BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentThanksBinding
        get() = FragmentThanksBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: ThanksPresenter

    @ProvidePresenter
    fun providePresenter(): ThanksPresenter = presenter.apply {
        // This is set here, before Moxy hands the presenter to the view, because sendPressed reads
        // thankText. A missing argument gives an empty text.
        thankText = arguments?.getString(DESCRIPTION).orEmpty()
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvDescription.text = arguments?.getString(DESCRIPTION)
        // vPhoneValue is read at press time, so the presenter gets the number as it stands when OK
        // is pressed.
        binding.btnOk.clicker { presenter.sendPressed(binding.vPhoneEnter.vPhoneValue()) }
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    companion object {
        private const val DESCRIPTION = "description"

        /**
         * The description is kept in the arguments so that it survives the fragment being
         * recreated.
         */
        fun newInstance(thankScreenDescription: String) = ThanksFragment().apply {
            arguments = bundleOf(DESCRIPTION to thankScreenDescription)
        }
    }
}

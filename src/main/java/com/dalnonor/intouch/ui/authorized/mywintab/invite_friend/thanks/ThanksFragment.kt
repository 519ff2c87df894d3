package com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.thanks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dalnonor.intouch.databinding.FragmentThanksBinding
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker

/**
 * The thanks shown once an invitation is sent.
 */
class ThanksFragment : BaseFragment<FragmentThanksBinding>(), BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentThanksBinding
        get() = FragmentThanksBinding::inflate

    private val router get() = (requireActivity() as BaseActivity<*>).router

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvDescription.text = arguments?.getString(DESCRIPTION)
        binding.btnOk.clicker { router.exit() }
    }

    override fun backButtonPressed() {
        router.exit()
    }

    companion object {
        private const val DESCRIPTION = "description"

        fun newInstance(thankScreenDescription: String) = ThanksFragment().apply {
            arguments = bundleOf(DESCRIPTION to thankScreenDescription)
        }
    }
}

/*
 * Fragment for the support tab: a menu of rows, each of which forwards its click to the presenter.
 * The presenter is created by dependency injection and handed to Moxy through providePresenter,
 * which reads the deep-link flag from the fragment arguments. The presenter then controls whether
 * the contacts row is shown, via initView.
 */
package com.dalnonor.intouch.ui.authorized.supporttab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.databinding.FragmentSupportBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker

import javax.inject.Inject

class SupportFragment : BaseFragment<FragmentSupportBinding>(), SupportView {

    /**
     * Lets the base fragment inflate the typed binding for this layout.
     */
    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSupportBinding
        get() = FragmentSupportBinding::inflate

    /**
     * Filled by inject() and later reassigned by the Moxy binder with the value providePresenter
     * returns, which is this same instance. Both providePresenter and onViewCreated read it, so
     * injection must happen first or the lateinit access throws.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: SupportPresenter

    companion object {

        const val IS_DEEP_LINK_NAVIGATION = "isDeepLinkNavigation"

        /**
         * Stores the flag in the arguments bundle, where providePresenter reads it back.
         */
        fun newInstance(isDeepLinkNavigation: Boolean): SupportFragment {
            return SupportFragment().apply {
                arguments = bundleOf(IS_DEEP_LINK_NAVIGATION to isDeepLinkNavigation)
            }
        }
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun initView(asMode: Boolean) {
        // When asMode is true, the contacts row is removed from layout; when false, it is shown.
        binding.vContacts.visibility = if (asMode) View.GONE else View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each method reference is bound to the current presenter at this point, so every click
        // goes to that instance.
        with(binding) {
            vFaq.clicker(presenter::onFaqPressed)
            vContacts.clicker(presenter::onContactsPressed)
            vOnboarding.clicker(presenter::onOnBoardingPressed)
            vChat.clicker(presenter::onChatPressed)
            vSpeedTest.clicker(presenter::onSpeedTestPressed)
        }
    }

    @ProvidePresenter
    fun providePresenter(): SupportPresenter {
        // If there are no arguments or the key is absent, the cast yields null and the flag falls
        // back to false.
        val isDeepLinkNavigation = arguments?.get(IS_DEEP_LINK_NAVIGATION) as Boolean?
        presenter.setDeepLinkNavigation(isDeepLinkNavigation ?: false)
        return presenter
    }
}

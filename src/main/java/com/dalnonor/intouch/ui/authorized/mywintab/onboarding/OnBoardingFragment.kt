/*
 * Shows the onboarding items passed in its arguments as pages of vpOnboarding and forwards the
 * skip button to OnBoardingPresenter. The items reach the presenter through providePresenter, and
 * the pages are built only when initView is called with them.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.data.OnBoardItem
import com.dalnonor.intouch.databinding.FragmentOnboardingBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.authorized.mywintab.onboarding.adapter.OnBoardingAdapter
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import javax.inject.Inject

/**
 * The onboarding slides, one page each, and the skip button.
 */
class OnBoardingFragment : BaseFragment<FragmentOnboardingBinding>(), OnBoardingView {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingBinding
        get() = FragmentOnboardingBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: OnBoardingPresenter

    @ProvidePresenter
    fun providePresenter(): OnBoardingPresenter = presenter.apply {
        // The items are given before the presenter is handed to the view, and missing arguments
        // give no items.
        items = arguments?.getParcelableArrayList<OnBoardItem>(ITEMS) ?: emptyList()
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSkip.clicker { presenter.skipPressed() }
    }

    override fun initView(items: List<OnBoardItem>) {
        // Each call builds a new adapter from this fragment and the given items, replacing the
        // pages shown before.
        binding.vpOnboarding.adapter = OnBoardingAdapter(this, items)
    }

    companion object {
        private const val ITEMS = "items"

        fun newInstance(items: List<OnBoardItem>) = OnBoardingFragment().apply {
            // The list is copied into an ArrayList because getParcelableArrayList reads it back as
            // one.
            arguments = bundleOf(ITEMS to ArrayList(items))
        }
    }
}

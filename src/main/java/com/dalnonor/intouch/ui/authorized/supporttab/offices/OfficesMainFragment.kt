/*
 * Hosts the offices screen: a toolbar with a title, two tabs, and a container in which the SHOPS
 * tab router places either the list screen or the map screen. One of three newInstance factories
 * sets the arguments, and providePresenter copies them onto the injected presenter. Tab selections
 * and back presses go to the presenter, which decides what to show and where to go. The child
 * navigator is attached to the SHOPS holder only between onResume and onPause, so router commands
 * reach the container only while the screen is resumed.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.offices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.google.android.material.tabs.TabLayout
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.Addresses
import com.dalnonor.intouch.databinding.FragmentOfficesMainBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.AnimationHelper
import com.dalnonor.intouch.utils.extensions.clicker
import javax.inject.Inject

/**
 * Offices as a list or on the map, chosen by the tabs on top.
 */
class OfficesMainFragment : BaseFragment<FragmentOfficesMainBinding>(), OfficesMainView,
    BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOfficesMainBinding
        get() = FragmentOfficesMainBinding::inflate

    /**
     * Dagger fills this in inject, and Moxy's binder then writes in the presenter it keeps.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: OfficesMainPresenter

    @Inject
    lateinit var animator: AnimationHelper

    /**
     * Holder for the same SHOPS tab router that the presenter uses to switch between list and map.
     */
    @Inject
    @TabRouter(AppTabRouterValue.SHOPS)
    lateinit var tabNavigatorHolder: NavigatorHolder

    /**
     * Each factory sets only its own keys, so the other values fall back to false or null. With
     * neither addresses nor a discount id, the presenter requests the general office list.
     */
    @ProvidePresenter
    fun providePresenter(): OfficesMainPresenter = presenter.apply {
        isDeepLinkNavigation = arguments?.getBoolean(IS_DEEP_LINK) ?: false
        isFullScreen = arguments?.getBoolean(IS_FULL_SCREEN) ?: false
        partnerAddresses = arguments?.getParcelable(PARTNER_ADDRESSES)
        discountId = arguments?.getString(DISCOUNT_ID)
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Lazy because requireActivity needs an attached fragment. The navigator puts tab screens into
     * flOfficesContainer through childFragmentManager, so they live inside this fragment.
     */
    private val navigator by lazy { AppNavigator(requireActivity(), R.id.flOfficesContainer, childFragmentManager) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includeToolbar.ivBack.clicker { presenter.backPressed() }
        // Only a new selection switches screens; reselecting the current tab does nothing.
        binding.tlOfficesTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = onOfficesTabSelected(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    fun onOfficesTabSelected(position: Int) {
        // Position 0 is the list tab, and any other position is treated as the map.
        if (position == 0) presenter.listTabPressed() else presenter.mapTabPressed()
    }

    override fun initView(partnerName: String?) {
        // A null name keeps the title from the layout, which is what the general office list
        // sends.
        partnerName?.let { binding.tvTitle.text = it }
    }

    override fun onResume() {
        super.onResume()
        // Cicerone holds commands issued while no navigator is set and applies them once one is
        // set again here.
        tabNavigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        tabNavigatorHolder.removeNavigator()
        super.onPause()
    }

    /**
     * The activity's back button behaves exactly like the toolbar's back arrow.
     */
    override fun backButtonPressed() {
        presenter.backPressed()
    }

    companion object {
        private const val IS_DEEP_LINK = "is_deep_link"
        private const val IS_FULL_SCREEN = "is_full_screen"
        private const val PARTNER_ADDRESSES = "partner_addresses"
        private const val DISCOUNT_ID = "discount_id"

        /**
         * Opens the general office list; the flags decide the deep-link value and which router
         * back uses.
         */
        fun newInstance(isDeepLink: Boolean, isFullScreen: Boolean) = OfficesMainFragment().apply {
            arguments = bundleOf(IS_DEEP_LINK to isDeepLink, IS_FULL_SCREEN to isFullScreen)
        }

        /**
         * The partner's addresses are shown as given, without any request.
         */
        fun newInstance(partnerOffices: Addresses) = OfficesMainFragment().apply {
            arguments = bundleOf(PARTNER_ADDRESSES to partnerOffices)
        }

        /**
         * The partner's addresses are requested by this discount id when the first view attaches.
         */
        fun newInstance(discountId: String) = OfficesMainFragment().apply {
            arguments = bundleOf(DISCOUNT_ID to discountId)
        }
    }
}

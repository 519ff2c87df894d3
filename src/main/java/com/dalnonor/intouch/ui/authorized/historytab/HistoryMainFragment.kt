/*
 * Hosts the HISTORY tab router's screens in flHistoryContainer and turns top tab selections into
 * presenter calls. The navigator is attached only between onResume and onPause; Cicerone holds
 * commands sent while none is attached. Position 0 means statistics; every other position means
 * operations.
 */
package com.dalnonor.intouch.ui.authorized.historytab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.google.android.material.tabs.TabLayout
import com.dalnonor.intouch.R
import com.dalnonor.intouch.databinding.FragmentHistoryMainBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.AnimationHelper
import javax.inject.Inject

/**
 * The history tab: statistics or operations, chosen by the tabs on top.
 */
class HistoryMainFragment : BaseFragment<FragmentHistoryMainBinding>(), HistoryMainView {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHistoryMainBinding
        get() = FragmentHistoryMainBinding::inflate

    @Inject
    @TabRouter(AppTabRouterValue.HISTORY)
    lateinit var tabNavigatorHolder: NavigatorHolder

    @Inject
    lateinit var animator: AnimationHelper

    @Inject
    @InjectPresenter
    lateinit var presenter: HistoryMainPresenter

    @ProvidePresenter
    fun providePresenter(): HistoryMainPresenter = presenter

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Lazy because requireActivity needs an attached fragment; the navigator is first built in
     * onResume.
     */
    private val navigator by lazy { AppNavigator(requireActivity(), R.id.flHistoryContainer, childFragmentManager) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a new selection acts, so tapping the tab already shown does nothing.
        binding.tlHistoryTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = onHistoryTabSelected(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    fun onHistoryTabSelected(position: Int) {
        // A position that is not 0 opens operations, for example 1.
        if (position == 0) presenter.statisticsTabPressed() else presenter.operationsTabPressed()
    }

    override fun onResume() {
        super.onResume()
        tabNavigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        // The navigator is removed before the pause completes, so no transaction runs on a paused
        // fragment.
        tabNavigatorHolder.removeNavigator()
        super.onPause()
    }
}

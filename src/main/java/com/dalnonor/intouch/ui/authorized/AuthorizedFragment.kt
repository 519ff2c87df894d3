/*
 * Hosts the MAIN tab router's screens in flTabContainer and turns bottom-navigation taps into
 * presenter calls. The navigator is attached only between onResume and onPause; Cicerone holds
 * commands sent while none is attached. Tab indexes follow the tabs list, which
 * lastNavigationButton, setSelectedNavigatorItem and the back handling all share. A back press
 * reaches the inner screen before the presenter.
 */
package com.dalnonor.intouch.ui.authorized

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.dalnonor.intouch.R
import com.dalnonor.intouch.databinding.FragmentAuthorizedBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.AnimationHelper
import javax.inject.Inject

/**
 * The signed-in main screen: the MAIN tab router's screens above the bottom navigation
 * (0 My, 1 History, 2 Services, 3 Support).
 */
class AuthorizedFragment : BaseFragment<FragmentAuthorizedBinding>(), AuthorizedView,
    BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAuthorizedBinding
        get() = FragmentAuthorizedBinding::inflate

    @Inject
    @TabRouter(AppTabRouterValue.MAIN)
    lateinit var tabNavigatorHolder: NavigatorHolder

    @Inject
    lateinit var animator: AnimationHelper

    @Inject
    @InjectPresenter
    lateinit var presenter: AuthorizedPresenter

    @ProvidePresenter
    fun providePresenter(): AuthorizedPresenter = presenter

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Lazy because requireActivity needs an attached fragment; the navigator is first built in
     * onResume.
     */
    private val navigator by lazy { AppNavigator(requireActivity(), R.id.flTabContainer, childFragmentManager) }

    /**
     * The order here defines the index contract: for example, tabSupport is 3.
     */
    private val tabs = listOf(R.id.tabMain, R.id.tabHistory, R.id.tabServices, R.id.tabSupport)

    /**
     * -1 when the selected item is not in the list.
     */
    private val selectedIndex get() = tabs.indexOf(binding.bnvNavigation.selectedItemId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands every user tap, including a reselect, to the presenter.
        binding.bnvNavigation.setOnItemSelectedListener(::onBottomNavigationItemSelected)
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

    fun onBottomNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.tabMain -> presenter.winTabPressed()
            R.id.tabHistory -> presenter.historyTabPressed()
            R.id.tabServices -> presenter.servicesPressed()
            R.id.tabSupport -> presenter.supportTabPressed()
        }
        // Stored after the presenter call; an item outside the list stores -1.
        presenter.lastNavigationButton = tabs.indexOf(item.itemId)
        // Returning true lets the bar show the item as selected.
        return true
    }

    /** Without the callback the tab is only highlighted; no screen is opened. */
    override fun setSelectedNavigatorItem(id: Int, withCallback: Boolean) {
        val navigation = binding.bnvNavigation
        // With the listener detached, setting selectedItemId fires no presenter call, so the
        // presenter can highlight a tab without opening it again. id must be 0 to 3, or tabs[id]
        // throws.
        if (!withCallback) navigation.setOnItemSelectedListener(null)
        navigation.selectedItemId = tabs[id]
        if (!withCallback) navigation.setOnItemSelectedListener(::onBottomNavigationItemSelected)
    }

    override fun showExitDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.exit_dialog_title)
            .setPositiveButton(R.string.yes) { _, _ -> presenter.exit() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** A tab's inner screen that handles back goes first; on a tab's root the presenter decides. */
    override fun backButtonPressed() {
        // The fragment currently in the container is the tab's visible screen.
        val screen = childFragmentManager.findFragmentById(R.id.flTabContainer)
        if (screen is BaseActivity.BackButtonPressed) screen.backButtonPressed()
        else presenter.backButtonPressed(selectedIndex)
    }
}

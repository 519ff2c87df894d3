/*
 * The settings screen: its buttons go to the presenter, which sends back the theme and the
 * confirmation status. Two hand-offs arrive through shared preferences. The code and state left by
 * the sign-in screen are taken on every onResume, cleared, and sent for the data check. A
 * non-empty signed-document entry triggers a new status request on each resume. isConfirmed
 * decides which status texts and the update row show.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.main

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.R
import com.dalnonor.intouch.databinding.FragmentSettingsBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.initTheme
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import com.google.android.material.switchmaterial.SwitchMaterial
import javax.inject.Inject

/**
 * The user's settings.
 */
class SettingsFragment : BaseFragment<FragmentSettingsBinding>(), SettingsView, BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsBinding
        get() = FragmentSettingsBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: SettingsPresenter

    @ProvidePresenter
    fun providePresenter(): SettingsPresenter = presenter.apply {
        // Missing arguments give false and an empty status.
        isDeepLinkNavigation = arguments?.getBoolean(IS_DEEP_LINK) ?: false
        gosStatus = arguments?.getString(GOS_STATUS) ?: ""
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            includeToolbar.ivBack.clicker { presenter.backPressed() }
            ivProfile.clicker { presenter.profilePressed() }
            ivSecurity.clicker { presenter.securityPressed() }
            llGosUslugi.clicker { presenter.gosUslugiPressed() }
            // This row is visible only while the status is CONFIRMED, as isConfirmed sets it.
            llGosUslugiVerify.clicker { presenter.gosUslugiUpdatePressed() }
        }
    }

    /** The stored state is set with no listener; only a person's tap changes the theme. */
    override fun initView(themeStatus: Boolean?) {
        with(binding.ivDarkMode) {
            val sSwitch = findViewById<SwitchMaterial>(R.id.sSwitch)
            // darkModeChanged calls initView again with the new value, so the listener stays
            // detached while setSwitchStatus sets the state; a null status means the light theme.
            sSwitch.setOnCheckedChangeListener(null)
            setSwitchStatus(themeStatus == true)
            sSwitch.setOnCheckedChangeListener { _, isDark ->
                presenter.darkModeChanged(isDark)
                // Runs after the presenter has stored the choice in Hawk and set the stash flag.
                requireActivity().initTheme()
            }
        }
    }

    override fun isConfirmed(status: ConfirmedStatus, confirmedDate: String) {
        with(binding) {
            // The date is set in every case but is seen only when CONFIRMED leaves tvStatus
            // visible. IN_PROCESS shows only the on-hold text, NOT_CONFIRMED shows neither, and
            // the update row appears only for CONFIRMED.
            tvStatus.text = confirmedDate
            when (status) {
                ConfirmedStatus.CONFIRMED -> {
                    tvStatus.makeVisible(); tvStatusOnHold.makeGone(); llGosUslugiVerify.makeVisible()
                }
                ConfirmedStatus.IN_PROCESS -> {
                    tvStatus.makeGone(); tvStatusOnHold.makeVisible(); llGosUslugiVerify.makeGone()
                }
                ConfirmedStatus.NOT_CONFIRMED -> {
                    tvStatus.makeGone(); tvStatusOnHold.makeGone(); llGosUslugiVerify.makeGone()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs first, so a fresh sign-in answer starts its check on this resume.
        checkConfirmedFromPrefs()
        // A signature (ConfirmSignDoc) left its document, which the My tab takes: the status is asked again
        val signed = requireContext().getSharedPreferences(getString(R.string.gos_uslugi_update_info_sp), Context.MODE_PRIVATE)
        // The entry is not cleared here, so every resume asks for the status again while it holds
        // a value.
        if (!signed.getString(getString(R.string.gos_uslugi_update_info_key), "").isNullOrEmpty()) presenter.isEsiaConfirmed()
    }

    /** The public services' sign-in left its code and state: they are taken once, for the data check. */
    override fun checkConfirmedFromPrefs() {
        val prefs = requireContext().getSharedPreferences(getString(R.string.gos_uslugi_code_state), Context.MODE_PRIVATE)
        val code = prefs.getString(getString(R.string.gos_uslugi_code), "").orEmpty()
        val state = prefs.getString(getString(R.string.gos_uslugi_state), "").orEmpty()
        // Both values must be present; with only one, both stay stored and nothing is sent.
        if (code.isEmpty() || state.isEmpty()) return
        // Cleared before the request, so a later resume, such as coming back from the data screen,
        // cannot send the same code again; empty strings mark them as taken.
        prefs.edit {
            putString(getString(R.string.gos_uslugi_code), "")
            putString(getString(R.string.gos_uslugi_state), "")
        }
        presenter.validatePersonalData(code, state)
    }

    override fun browserToGosUslugi(url: String) {
        // Navigates through the presenter's router rather than its own.
        presenter.router.navigateTo(Screens.browserScreen(Uri.parse(url)))
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    companion object {
        private const val IS_DEEP_LINK = "is_deep_link"
        private const val GOS_STATUS = "gos_status"

        fun newInstance(isDeepLink: Boolean, gosStatus: String) = SettingsFragment().apply {
            arguments = bundleOf(IS_DEEP_LINK to isDeepLink, GOS_STATUS to gosStatus)
        }
    }
}

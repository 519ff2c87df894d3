/*
 * Settings screen for the PIN code and fingerprint options and for changing the password. The
 * injected presenter reaches the MVP library through providePresenter, which first hands it the
 * deep-link flag from the arguments. The presenter's initView call loads both switches from
 * AppUser.secure and attaches SecurityCheckListener to each. The companion's static entry points
 * pass switch changes on to the presenter.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.security

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.switchmaterial.SwitchMaterial
import com.dalnonor.intouch.R
import com.dalnonor.intouch.databinding.FragmentUserSecurityBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import javax.inject.Inject

class UserSecurityFragment :
    BaseFragment<FragmentUserSecurityBinding>(),
    UserSecurityView {
    companion object {
        private const val IS_DEEP_LINK_NAVIGATION = "isDeepLinkNavigation"

        /**
         * The flag travels in the arguments Bundle, so it survives the fragment being recreated.
         */
        fun newInstance(isDeepLinkNavigation: Boolean): UserSecurityFragment {
            val fragment = UserSecurityFragment()
            fragment.arguments = bundleOf(
                IS_DEEP_LINK_NAVIGATION to isDeepLinkNavigation
            )
            return fragment
        }

        // Entry points of SecurityCheckListener: 0 the fingerprint switch, any other the code switch

        @JvmStatic
        fun onCodeSwitchChanged(fragment: UserSecurityFragment, button: CompoundButton, isChecked: Boolean) {
            // The presenter only navigates to the PIN code screen with the new value; it does not
            // write the PIN setting itself.
            fragment.presenter.codePressed(isChecked)
        }

        @JvmStatic
        fun onFingerprintSwitchChanged(fragment: UserSecurityFragment, button: CompoundButton, isChecked: Boolean) {
            fragment.presenter.fingerprintPressed(isChecked)
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: UserSecurityPresenter

    @ProvidePresenter
    fun providePresenter(): UserSecurityPresenter {
        // This reads the injected field, so inject must already have run, or the lateinit access
        // throws. Missing arguments or a missing key give false.
        presenter.setDeepLinkNavigation(arguments?.getBoolean(IS_DEEP_LINK_NAVIGATION, false) ?: false)
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includeToolbar.ivBack.clicker(presenter::backPressed)
        binding.ivChangePassword.clicker(presenter::changePasswordPressed)
    }

    override val bInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentUserSecurityBinding
        get() = FragmentUserSecurityBinding::inflate

    override fun initView(fingerprintAvailable: Boolean) {
        val security = AppUser.secure
        with(binding.ivCode) {
            val sSwitch = findViewById<SwitchMaterial>(R.id.sSwitch)
            // The listener is taken off while setSwitchStatus applies the stored value, so a check
            // change this causes on sSwitch does not reach the presenter as a user press.
            sSwitch.setOnCheckedChangeListener(null)
            setSwitchStatus(security.isUsePinCode)
            sSwitch.setOnCheckedChangeListener(SecurityCheckListener(this@UserSecurityFragment, 1))
        }
        with(binding.ivFingerprint) {
            val sSwitch = findViewById<SwitchMaterial>(R.id.sSwitch)
            sSwitch.setOnCheckedChangeListener(null)
            setSwitchStatus(security.isUseBio)
            sSwitch.setOnCheckedChangeListener(SecurityCheckListener(this@UserSecurityFragment, 0))
            // The row is shown only when fingerprintAvailable is true, and setSwitchEnabled
            // follows the PIN setting. For example, isUsePinCode false gives
            // setSwitchEnabled(false) even when the row is visible.
            if (fingerprintAvailable) makeVisible() else makeGone()
            setSwitchEnabled(security.isUsePinCode)
        }
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }
}

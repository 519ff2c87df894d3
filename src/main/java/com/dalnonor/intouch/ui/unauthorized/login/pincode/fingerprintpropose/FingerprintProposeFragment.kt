/*
 * Asks whether to log in with the fingerprint. Either button stores the answer in the secure
 * settings through editSecure, then leaves with the activity's router. There is no presenter; the
 * router is taken from the activity each time it is needed.
 */
package com.dalnonor.intouch.ui.unauthorized.login.pincode.fingerprintpropose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnonor.intouch.databinding.FragmentFingerprintProposeBinding
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker

/**
 * Offers the fingerprint for logging in; the answer is kept with the access code's settings.
 */
class FingerprintProposeFragment : BaseFragment<FragmentFingerprintProposeBinding>() {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFingerprintProposeBinding
        get() = FragmentFingerprintProposeBinding::inflate

    /**
     * Read on each use, so the fragment must be attached to a BaseActivity; otherwise
     * requireActivity or the cast throws.
     */
    private val router get() = (requireActivity() as BaseActivity<*>).router

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnUse.clicker { answer(true) }
        binding.btnLater.clicker { answer(false) }
    }

    /**
     * Both buttons end here, and "later" stores false rather than leaving the flag as it was.
     */
    private fun answer(useBio: Boolean) {
        AppUser.shared.editSecure(bio = useBio)
        router.exit()
    }
}

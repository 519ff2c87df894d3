/*
 * Splash screen fragment that inflates its layout through the binding and gets its presenter from
 * the dependency component. It hands that presenter the launch Uri and push payload from its
 * arguments. The presenter drives it through startImageAnimation, whose fade-in ends by starting
 * the presenter's splash timer.
 */
package com.dalnonor.intouch.ui.splash

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.PushObject
import com.dalnonor.intouch.databinding.FragmentSplashBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.fadeIn
import javax.inject.Inject

class SplashFragment : BaseFragment<FragmentSplashBinding>(), SplashView {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSplashBinding
        get() = FragmentSplashBinding::inflate


    @InjectPresenter
    @Inject
    lateinit var presenter: SplashPresenter

    /**
     * Moxy calls this to get the presenter. It returns the Dagger-injected instance, so inject
     * must have run first or the lateinit access throws. If an argument is missing, null is passed
     * for it.
     */
    @ProvidePresenter
    fun providePresenter(): SplashPresenter =
        presenter.apply { setIntentData(arguments?.get("intent_data") as Uri?) }
            .apply { setPushObject(arguments?.get("push_object") as PushObject?) }

    val loginForAnimation: View
        get() = binding.llLogin

    val logoForAnimation: View
        get() = binding.ivLogo

    override fun startImageAnimation(asMode: Boolean) {
        // The splash timer starts once the 1000 ms fade stream finishes or is disposed, never
        // during the fade.
        binding.ivLogo
            .apply { setImageResource(R.drawable.ic_as_mode_logo) }
            .fadeIn(1000)
            .doFinally { presenter.startSplashTimer() }
            .subscribe()
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    companion object {
        const val INTENT_DATA = "intent_data"
        const val PUSH_OBJECT = "push_object"
        /**
         * Either value may be null. bundleOf stores the nulls, and providePresenter reads them
         * back under the same keys.
         */
        fun newInstance(data: Uri? = null, pushObject: PushObject? = null): SplashFragment =
            SplashFragment().apply {
                arguments = bundleOf(INTENT_DATA to data, PUSH_OBJECT to pushObject)
            }
    }
}

/*
 * Shows a push read from its arguments and, when the push has a screen key, wires the open button
 * to navigation. Two routers are used: the activity's router closes or replaces this screen, and
 * the injected main-tab router opens in-tab screens. Both the back action and the open button
 * clear the push state in the activity's data stash first.
 */
package com.dalnonor.intouch.ui.push

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dalnonor.intouch.data.PushObject
import com.dalnonor.intouch.databinding.FragmentPushDetailBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.isWithoutNavBarScreen
import com.github.terrakok.cicerone.Router
import javax.inject.Inject

/**
 * A push notification the app was opened with: its title and text, and, when it names a screen,
 * the button that opens it, where a deep link opens it (inside the My tab unless it goes without the
 * bottom bar). Leaving it forgets the push.
 */
class PushDetailFragment : BaseFragment<FragmentPushDetailBinding>(), BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPushDetailBinding
        get() = FragmentPushDetailBinding::inflate

    @Inject
    @TabRouter(AppTabRouterValue.MAIN)
    lateinit var mainTabRouter: Router

    /**
     * Read from the activity each time, so it needs the fragment attached.
     */
    private val activityRouter get() = (requireActivity() as BaseActivity<*>).router

    private val dataStash get() = (requireActivity() as BaseActivity<*>).dataStash

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing push leaves title and text empty and hides the button.
        val push = arguments?.getParcelable<PushObject>(PUSH_OBJECT)
        binding.tvTitle.text = push?.title
        binding.tvBody.text = push?.body
        binding.includeToolbar.ivBack.clicker { backButtonPressed() }
        val screenKey = push?.screenKey
        if (screenKey.isNullOrEmpty()) binding.btnOpen.makeGone()
        else binding.btnOpen.clicker {
            dataStash.clearPushState()
            // Screens without the bottom bar take this one's place at activity level; others close
            // this screen first and then open through the main-tab router.
            if (screenKey.isWithoutNavBarScreen) {
                activityRouter.replaceScreen(Screens.getScreenByKey(screenKey, null))
            } else {
                activityRouter.exit()
                mainTabRouter.navigateTo(Screens.getScreenByKey(screenKey, null))
            }
        }
    }

    override fun inject(component: FragmentComponent) = component.inject(this)

    override fun backButtonPressed() {
        dataStash.clearPushState()
        activityRouter.exit()
    }

    companion object {
        private const val PUSH_OBJECT = "push_object"

        fun newInstance(pushObject: PushObject) = PushDetailFragment().apply {
            arguments = bundleOf(PUSH_OBJECT to pushObject)
        }
    }
}

/*
 * Shows the payment screens inside a bottom sheet and passes the activity's lifecycle events to
 * MainViewModel, which drives the FragmentNavigator. The configured locale is applied in
 * attachBaseContext, before any resources are loaded. onCreate inflates the layout, expands the
 * sheet, and routes both a tap outside the sheet and a hidden sheet to viewModel.close. It then
 * restores the view model state from the launch intent or from the saved bundle.
 */
package com.yandex.pay.core.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.pay.core.R
import com.yandex.pay.core.YandexPayLib
import com.yandex.pay.core.YandexPayLocale
import com.yandex.pay.core.databinding.YandexpayMainActivityBinding
import com.yandex.pay.core.di.CoreComponentHolder
import com.yandex.pay.core.di.classic.ClassicComponent
import com.yandex.pay.core.di.infra.ClassicComponentHost
import com.yandex.pay.core.di.infra.scopedComponent
import com.yandex.pay.core.extensions.lazyUnsafe
import com.yandex.pay.core.navigation.FragmentNavigator
import com.yandex.pay.core.utils.LanguageCode
import com.yandex.pay.core.viewmodels.MainViewModel
import java.util.Locale

/**
 * Yandex.Pay main activity.
 * Hosts the screens in a bottom sheet window and applies the configured locale.
 */
internal class MainActivity : AppCompatActivity(), ClassicComponentHost {

    /**
     * Resolved lazily and shared by the scoped component builder and the view model factory's
     * metrica.
     */
    private val coreComponent by lazyUnsafe { CoreComponentHolder.get() }
    override val component by scopedComponent {
        ClassicComponent.build(coreComponent, application)
    }

    /**
     * Created with the activity but only handed to the view model in onResumeFragments.
     */
    private val navigator = FragmentNavigator(this, R.id.yandexpay_container)

    /**
     * The factory runs on first access, in setupViewModel. postDelayed makes a new Handler on the
     * main looper for each call, so delayed actions run on the UI thread.
     */
    private val viewModel by viewModels<MainViewModel> {
        MainViewModel.Factory(
            application,
            component.store,
            component.router,
            postDelayed = { delayMs: Long, action: Runnable ->
                Handler(mainLooper).postDelayed(action, delayMs)
            },
            metrica = coreComponent.metrica,
        )
    }

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    private lateinit var binding: YandexpayMainActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = YandexpayMainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come after setContentView. BottomSheetBehavior.from throws if the view is not a
        // CoordinatorLayout child with a bottom sheet behavior.
        bottomSheetBehavior = attachBottomSheetBehaviour(binding.yandexpayWindowWithHandle)
        // A tap on the coordinator area outside the sheet closes the flow.
        binding.yandexpayCoordinator.setOnClickListener { this.handleCoordinatorClick(it) }

        // basic view model setup
        setupViewModel(savedInstanceState)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Passed again on every resume, so the view model always has the navigator of the current
        // activity instance.
        viewModel.onResumeFragments(navigator)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Called after super, so the view model writes its state into the same bundle that
        // setupViewModel later restores.
        viewModel.save(outState)
    }

    /**
     * super is not called, so the default finish does not happen. Back handling rests entirely
     * with the view model.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping here makes the locale override apply to every resource the activity loads.
        super.attachBaseContext(createOverrideConfigurationContext(newBase))
    }

    private fun <T : ViewGroup> attachBottomSheetBehaviour(
        view: T,
    ): BottomSheetBehavior<T> = BottomSheetBehavior.from(view).apply {
        this.state = BottomSheetBehavior.STATE_EXPANDED
        this.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Swiping the sheet fully down closes the flow, the same as tapping outside it.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    viewModel.close()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    private fun setupViewModel(savedInstanceState: Bundle?) {
        // On a fresh start the view model reads the launch intent and calls kickOff. On recreation
        // it restores only from the bundle, so kickOff does not run a second time.
        when (savedInstanceState) {
            null -> {
                viewModel.restore(intent)
                viewModel.kickOff()
            }
            else -> {
                viewModel.restore(savedInstanceState)
            }
        }
    }

    private fun handleCoordinatorClick(view: View) {
        viewModel.close()
    }

    private fun createOverrideConfigurationContext(context: Context): Context {
        val config = YandexPayLib.instance.componentsHolder.config
        return when (config.locale) {
            YandexPayLocale.SYSTEM -> context
            YandexPayLocale.RU -> createConfigWithLocale(context, LanguageCode.RU)
            YandexPayLocale.EN -> createConfigWithLocale(context, LanguageCode.EN)
        }
    }

    private fun createConfigWithLocale(
        context: Context,
        languageCode: LanguageCode
    ): Context {
        val locale = Locale(languageCode.code)
        // This also changes the process-wide default locale, not just this context.
        Locale.setDefault(locale)

        // The resources' configuration object is changed in place before the new context is
        // derived from it.
        val configuration = context.resources.configuration
        configuration.setLocale(locale)

        return context.createConfigurationContext(configuration)
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }
    }
}

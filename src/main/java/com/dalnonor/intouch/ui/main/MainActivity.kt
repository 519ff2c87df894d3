/*
 * Hosts every screen in one container and routes between them. On creation it saves push and
 * widget extras from the launching intent, empties the stored gos_uslugi code and state, sets a
 * banner flag, then picks the root screen. Later intents go through the same saving step and then
 * navigateByAction. A global layout listener compares the container height with the root view
 * height to tell the last keyboard-aware fragment whether the keyboard is shown. 3-D Secure
 * results are republished on rxBus, and dataStash holds the state these steps share.
 */
package com.dalnonor.intouch.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.AppZone
import com.dalnonor.intouch.data.MetricTag
import com.dalnonor.intouch.databinding.ActivityMainBinding
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.utils.extensions.fullScreenMode
import com.dalnonor.intouch.utils.extensions.initTheme
import com.dalnonor.intouch.utils.extensions.sendMetric
import ru.cloudpayments.sdk.ui.dialogs.ThreeDsDialogFragment

class MainActivity : BaseActivity<ActivityMainBinding>(), ThreeDsDialogFragment.ThreeDSDialogListener {

    override val bInflater: (LayoutInflater) -> ActivityMainBinding
        get() = ActivityMainBinding::inflate

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. Both outcomes log and send a push metric.
     */
    val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted)  {
                Log.d("разрешение ","да")
                sendMetric(MetricTag.PUSH_SYS_ON)
            }
            else {
                sendMetric(MetricTag.PUSH_SYS_OFF)
                Log.d("разрешение ","нет")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied ahead of super.onCreate, before any view of this activity is
        // inflated.
        setTheme(R.style.AppTheme)
        initTheme()
        super.onCreate(savedInstanceState)

        // The same listener instance is removed in onDestroy.
        binding.container.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)

        // Extras are saved before the initial screen is chosen.
        pushUtils.savePushData(intent.extras)

        appWidgetUtils.saveWidgetData(intent.extras)

        clearCodeAndState()

        visibleEsiaBanner()

        startInitialScreen(savedInstanceState)
    }

    private fun clearCodeAndState() {
        val sp = getSharedPreferences(getString(R.string.gos_uslugi_code_state), Context.MODE_PRIVATE)
        val code = sp.getString(getString(R.string.gos_uslugi_code), "")
        val state = sp.getString(getString(R.string.gos_uslugi_state), "")
        // A null and an empty value both count as empty. The preferences are rewritten only when
        // there is something to clear.
        if (code.isNullOrEmpty().not() || state.isNullOrEmpty().not()) {
            sp.edit {
                putString(getString(R.string.gos_uslugi_code), "")
                putString(getString(R.string.gos_uslugi_state), "")
            }
        }
    }

    override fun onDestroy() {
        // A destroy caused by a theme change keeps dataStash. The flag is reset afterwards, so the
        // next destroy clears it.
        if (!dataStash.isThemeChange) {
            dataStash.clear()
        }
        dataStash.isThemeChange = false
        binding.container.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)

        visibleEsiaBanner()

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        pushUtils.savePushData(intent?.extras)
        appWidgetUtils.saveWidgetData(intent?.extras)

        navigateByAction()
    }

    /** Угнездяем таб на новом экране или рутовый экран */
    private fun navigateByAction() {
        // In AS mode the main screen is pushed first, so the payment screen opens on top of it. A
        // link action instead replaces the whole stack.
        if (appWidgetUtils.isWidgetReplenishAction && isAuthorizedZone()) {
            AppUser.shared.changeUser(msisdn = dataStash.widgetId)
            if (dataStash.isASMode) {
                router.navigateTo(Screens.authorizedMainScreen())
            }
            router.navigateTo(Screens.authorizedPaymentScreen(isDeepLink = true))
        } else if (appWidgetUtils.isWidgetLinkAction) {
            router.newRootScreen(Screens.authorizedMyWinTabScreen())
        }
        // This check is independent of the one above, so a replenish action can both open payment
        // and then update the widget when no push is available.
        if(pushUtils.isPushAvailable(dataStash.pushObject) && isAuthorizedZone()) {
            router.navigateTo(Screens.pushScreen(dataStash.pushObject!!))
        } else if (appWidgetUtils.isWidgetReplenishAction && isAuthorizedZone()) {
            appWidgetUtils.updateWidget()
            if (dataStash.isASMode) {
                dataStash.clearWidgetState()
            }
        }
    }

    private fun startInitialScreen(savedInstanceState: Bundle?) {
        // An authorized zone recreated from saved state restores it instead of opening a new root
        // screen.
        if (dataStash.currentAppZone == AppZone.AUTHORIZED && savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState)
        } else {
            // When a push arrives in the authorized zone the splash screen is skipped and the main
            // screen opens the push's screen, as after the splash; in every other case the splash
            // screen receives the deep link and the push.
            if (dataStash.currentAppZone == AppZone.AUTHORIZED && dataStash.pushObject != null) {
                fullScreenMode(false)
                // A missing or empty screenKey leaves the earlier deepLinkScreenKey unchanged.
                dataStash.pushObject?.screenKey?.takeIf { it.isNotEmpty() }?.let { dataStash.deepLinkScreenKey = it }
                router.newRootScreen(Screens.authorizedMainScreen())
            } else {
                fullScreenMode(false)
                router.newRootScreen(
                    Screens.splashScreen(
                        intent.data,
                        dataStash.pushObject
                    )
                )
            }
        }
    }

    private fun visibleEsiaBanner() {
        val sp = getSharedPreferences("ESIA_BANNER", Context.MODE_PRIVATE)
        // The first apply is Kotlin's scope function. The second commits the edit asynchronously.
        sp.edit().apply {
            putBoolean("ESIA_BANNER", true)
        }.apply()
    }

    override fun addView(v: View) {
        super.addView(v)
        binding.container.addView(v)
    }

    /** реагируем на изменение клавиатуры */
    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Example: root height 2000 and container 1200 give a difference of 800. With a decor
        // bottom of 2000 the threshold is 200, so 800 counts as keyboard shown. A difference of
        // 100 counts as hidden.
        val heightDiff: Int = binding.container.rootView.height - binding.container.height
        //Если поднята то > 10% высоты полного окна
        if (heightDiff <= window.decorView.bottom / 10) {
            // Only the last matching fragment is notified. When none match, nothing happens.
            supportFragmentManager.fragments.filterIsInstance<BaseActivity.KeyboardStateChanged>().let {
                if (it.isNotEmpty()) {
                    it.last().onHideKeyboard()
                }
            }
        } else {
            supportFragmentManager.fragments.filterIsInstance<BaseActivity.KeyboardStateChanged>().let {
                if (it.isNotEmpty()) {
                    it.last().onShowKeyboard()
                }
            }
        }
    }

	private fun isAuthorizedZone() = dataStash.currentAppZone == AppZone.AUTHORIZED

    override fun onAuthorizationCompleted(md: String, paRes: String) {
        // md and paRes travel together as one Pair.
        rxBus.publish(Pair(md, paRes))
    }

    override fun onAuthorizationFailed(error: String?) {
        // A null error publishes nothing.
        if (error != null) {
            rxBus.publish(error)
        }
    }
}

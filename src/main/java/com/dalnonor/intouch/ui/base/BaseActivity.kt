package com.dalnonor.intouch.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.DataStash
import com.dalnonor.intouch.di.AppComponentHolder
import com.dalnonor.intouch.utils.AnimationHelper
import com.dalnonor.intouch.utils.AppWidgetUtils
import com.dalnonor.intouch.utils.PushUtils
import com.dalnonor.intouch.utils.RxBus
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import javax.inject.Inject

/**
 * The activity every screen lives in: injects itself, shows its binding, and hosts the root
 * router's navigator in R.id.container while it is resumed.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var animator: AnimationHelper

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var dataStash: DataStash

    @Inject
    lateinit var pushUtils: PushUtils

    @Inject
    lateinit var appWidgetUtils: AppWidgetUtils

    abstract val bInflater: (LayoutInflater) -> VB

    lateinit var binding: VB

    private val navigator by lazy { AppNavigator(this, R.id.container) }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so restored fragments already find the fields set.
        @Suppress("UNCHECKED_CAST")
        (application as AppComponentHolder).appComponent.inject(this as BaseActivity<ViewBinding>)
        super.onCreate(savedInstanceState)
        binding = bInflater(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onResume() {
        super.onResume()
        supportFragmentManager.fragments.filterIsInstance<ActivityState>().forEach { it.onActivityResumed() }
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        supportFragmentManager.fragments.filterIsInstance<ActivityState>().forEach { it.onActivityPaused() }
        super.onPause()
    }

    /**
     * The screen on top handles back itself when it implements BackButtonPressed; otherwise the
     * root router goes back.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val screen = supportFragmentManager.findFragmentById(R.id.container)
        if (screen is BackButtonPressed) screen.backButtonPressed()
        else router.exit()
    }

    /** Adds a view over the screens (snack bars); the activity's layout decides where. */
    open fun addView(v: View) {
    }

    fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.hideSoftInputFromWindow(currentFocus?.windowToken ?: binding.root.windowToken, 0)
    }

    /** Lets touches reach the screens again. */
    fun makeViewTouchable() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    interface BackButtonPressed {
        fun backButtonPressed()
    }

    interface ActivityState {
        fun onActivityPaused()
        fun onActivityResumed()
    }

    interface KeyboardStateChanged {
        fun onHideKeyboard()
        fun onShowKeyboard()
    }
}

/*
 * Gives every activity the app's shared setup. onCreate injects the fields from the app component,
 * then inflates the subclass's binding and sets it as the content. The Cicerone navigator, bound
 * to R.id.container, is set in onResumeFragments and removed in onPause, so router commands are
 * applied only while the activity is in front. Resume and pause reach every fragment, nested ones
 * included, that implements ActivityState. Back goes to the fragment in the container when it
 * implements BackButtonPressed.
 */
package com.dalnonor.intouch.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.dalnonor.intouch.App
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.DataStash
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
 * The app's activity base: injected from the app component, its content made by bInflater, and
 * the router's screens shown in R.id.container while the activity is resumed.
 *
 * The app component injects it as a BaseActivity<ViewBinding>
 * (`inject(activity: BaseActivity<@JvmSuppressWildcards ViewBinding>)`): Dagger injects neither a
 * raw type nor one with a wildcard, so VB is declared `out`.
 */
abstract class BaseActivity<out VB : ViewBinding> : AppCompatActivity() {

    /** Screens that handle the back button themselves. */
    interface BackButtonPressed {
        fun backButtonPressed()
    }

    /** Screens told when the activity goes to the background and comes back. */
    interface ActivityState {
        fun onActivityPaused()
        fun onActivityResumed()
    }

    /** Screens told when the soft keyboard shows or hides. */
    interface KeyboardStateChanged {
        fun onHideKeyboard()
        fun onShowKeyboard()
    }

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

    /** Set in onCreate. */
    lateinit var binding: @UnsafeVariance VB
        /**
         * Only onCreate assigns it; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        private set

    /**
     * Lazy, so it is made once, after the activity exists, and the same navigator is set again on
     * every resume.
     */
    private val navigator by lazy { AppNavigator(this, R.id.container) }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with ViewPump, so view inflation for this activity goes through
        // it.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the fields are ready even for fragments that
        // super.onCreate restores.
        App.shared.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = bInflater(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Set in onResumeFragments, so restored fragments are in place before queued commands
        // reach the navigator.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onResume() {
        super.onResume()
        supportFragmentManager.allFragments().filterIsInstance<ActivityState>().forEach { it.onActivityResumed() }
    }

    override fun onPause() {
        // Removed before the fragments are told, so nothing is applied to the container while the
        // activity is paused.
        navigatorHolder.removeNavigator()
        supportFragmentManager.allFragments().filterIsInstance<ActivityState>().forEach { it.onActivityPaused() }
        super.onPause()
    }

    /** The screen in the container handles back if it can, otherwise the router goes back. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val screen = supportFragmentManager.findFragmentById(R.id.container)
        // A screen that does not implement BackButtonPressed, or an empty container, leads to
        // router.exit.
        if (screen is BackButtonPressed) screen.backButtonPressed() else router.exit()
    }

    /** Shows v over the screen; subclasses put it into their layout after this call. */
    open fun addView(v: View) {
        (v.parent as? ViewGroup)?.removeView(v)
    }

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view the decor view's token is used, so the call always has a window to
        // act on.
        imm.hideSoftInputFromWindow((currentFocus ?: window.decorView).windowToken, 0)
    }

    /** Lets touches reach the views again. */
    fun makeViewTouchable() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /** The fragments and, nested in them, their children. */
    private fun FragmentManager.allFragments(): List<Fragment> =
        fragments.flatMap { listOf(it) + it.childFragmentManager.allFragments() }
}

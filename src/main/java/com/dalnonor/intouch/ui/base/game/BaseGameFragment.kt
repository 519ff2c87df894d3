/*
 * Base fragment for the game's screens. Its view binding comes from the subclass's bInflater in
 * onCreateView, and dependencies are injected from the app's game component in onCreate. Loading,
 * progress, message and snack calls are passed on to a BaseGameViewImp from that component. The
 * lifecycle hooks make the host activity touchable on resume and destroy, and hide the keyboard on
 * pause and destroy. The colour, icon and image setters find the toolbar and background views by
 * id in the inflated layout.
 */
package com.dalnonor.intouch.ui.base.game

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.arellomobile.mvp.MvpAppCompatFragment
import com.dalnonor.intouch.App
import com.dalnonor.intouch.R
import com.dalnonor.intouch.control.progress.ProgressView
import com.dalnonor.intouch.databinding.IncludeGameToolbarBinding
import com.dalnonor.intouch.di.GameComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseGameView
import com.dalnonor.intouch.utils.extensions.clicker

/**
 * Matches the shape of a generated view binding's inflate function: inflater, parent,
 * attach-to-parent flag, returning the binding.
 */
typealias Inflater<T> = (LayoutInflater, ViewGroup?, Boolean) -> T

abstract class BaseGameFragment<VB : ViewBinding> : MvpAppCompatFragment(), BaseGameView {

    /**
     * BaseGameViewImp reads this each time loading starts or fails; while it is null, those calls
     * show nothing.
     */
    var progressView: ProgressView? = null
    /**
     * Lazy, so the game component is first read when a view call is made, after onCreate; the !!
     * throws if the component is null at that point.
     */
    private val baseViewImp by lazy { App.shared.gameComponent!!.baseViewImp() }
    private var _binding: VB? = null
    /**
     * Backed by _binding, which is set in onCreateView; reading this before then throws.
     */
    open val binding: VB
        get() = _binding!!
    /**
     * Each subclass supplies its binding's inflate function here.
     */
    abstract val bInflater: Inflater<VB>

    override fun onCreate(savedInstanceState: Bundle?) {
        App.shared.gameComponent?.also {
            inject(it)
        }
        // Injection runs before super.onCreate so dependencies are in place before the MVP base
        // class's onCreate runs; with no game component, nothing is injected.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Attach is false because the fragment returns the root and the framework adds it to the
        // container.
        _binding = bInflater(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as BaseActivity<*>).makeViewTouchable()
        (activity as BaseActivity<*>).hideKeyboard()
    }

    override fun onPause() {
        (activity as BaseActivity<*>).hideKeyboard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (activity as BaseActivity<*>).makeViewTouchable()
    }

    /**
     * Until setUpGameScreen runs, the pause and resume music calls are skipped.
     */
    private var gamePresenter: GamePresenter<*>? = null
    /**
     * The default is a no-op, so backButtonPressed does nothing on a screen that never called
     * setUpGameScreen.
     */
    private var onBack: () -> Unit = {}

    /**
     * The set-up the game's screens share: the toolbar's back button and the system back call
     * [onBack], the volume button switches [presenter]'s music, which also pauses and resumes with
     * the activity, and the question mark calls [onQuestion], or is hidden without one.
     */
    protected fun setUpGameScreen(
        toolbar: IncludeGameToolbarBinding, presenter: GamePresenter<*>, onBack: () -> Unit, onQuestion: (() -> Unit)?
    ) {
        gamePresenter = presenter
        this.onBack = onBack
        toolbar.ivBack.clicker(onBack)
        toolbar.ivVolume.clicker { presenter.onVolumePressed() }
        // Without a question handler the icon is set to GONE, so it takes no space in the toolbar.
        if (onQuestion != null) toolbar.ivQuestion.clicker(onQuestion) else toolbar.ivQuestion.visibility = View.GONE
    }

    /** BaseActivity.BackButtonPressed's and ActivityState's calls, for the screens set up above. */
    open fun backButtonPressed() = onBack()

    open fun onActivityPaused() {
        gamePresenter?.pauseMusic()
    }

    open fun onActivityResumed() {
        gamePresenter?.resumeMusic()
    }

    open fun inject(component: GameComponent) {
        // subclasses override to inject their dependencies
    }

    // error view
    override fun startLoading() {
        baseViewImp.startLoading()
    }

    override fun completeLoading() {
        baseViewImp.completeLoading()
    }

    override fun errorLoading(throwable: Throwable, retry: (() -> Unit)?) {
        baseViewImp.errorLoading(throwable, retry)
    }
    /**
     * Default retry does nothing; subclasses override it.
     */
    open fun onRetry() {}

    // common views
    override fun showProgressView() = baseViewImp.showProgressView()
    override fun hideProgressView() = baseViewImp.hideProgressView()
    override fun showMessage(text: String) = baseViewImp.showMessage(text)
    override fun showSnackView(title: String, body: String, backgroundColor: Int, textColor: Int, onClick: () -> Unit) =
        baseViewImp.showSnackView(title, body, backgroundColor, textColor, onClick)

    /**
     * Looks up ivVolume by id in the binding's root on each call, so it works on any layout that
     * includes the game toolbar.
     */
    override fun setVolumeIcon(isPlaying: Boolean) {
        if (isPlaying) {
            binding.root.findViewById<ImageView>(R.id.ivVolume).setImageResource(R.drawable.ic_volume_on)
        } else {
            binding.root.findViewById<ImageView>(R.id.ivVolume).setImageResource(R.drawable.ic_volume_off)
        }
    }

    override fun setBackgroundImage(image: Bitmap) {
        binding.root.findViewById<ImageView>(R.id.ivBackground).setImageBitmap(image)
    }

    /** The screen's one primary button, coloured by the two calls below; none by default. */
    protected open val primaryButton: TextView? get() = null

    /**
     * Does nothing when the subclass gives no primaryButton.
     */
    override fun setPrimaryButtonBackgroundColor(color: Int) {
        primaryButton?.setBackgroundColor(color)
    }

    override fun setPrimaryButtonTextColor(color: Int) {
        primaryButton?.setTextColor(color)
    }

    override fun setPrimaryTextColor(textColor: Int) {
    }

    override fun setSecondaryButtonBackgroundColor(color: Int) {
    }

    override fun setSecondaryButtonTextColor(color: Int) {
    }

    override fun setSecondaryTextColor(textColor: Int) {
    }

    /**
     * Only the volume and back icons are tinted; the question icon keeps its own colour.
     */
    override fun setToolbarIconsColor(color: Int) {
        binding.root.findViewById<ImageView>(R.id.ivVolume).setColorFilter(color)
        binding.root.findViewById<ImageView>(R.id.ivBack).setColorFilter(color)
    }
}

/*
 * Carries out the shared view calls for one game fragment. Loading and error states go to the
 * fragment's ProgressView, which is fetched again from BaseGameFragment on each start and error.
 * showProgressView and hideProgressView build and drop a KProgressHUD with a plain spinner.
 * Messages are toasts, and snacks are SnackBarViews added to the host activity.
 */
package com.dalnonor.intouch.ui.base.game

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.kaopiz.kprogresshud.KProgressHUD
import com.dalnonor.intouch.control.SnackBarView
import com.dalnonor.intouch.control.progress.ProgressView
import com.dalnonor.intouch.di.annotation.FragmentContext
import com.dalnonor.intouch.di.annotation.GameFragmentScope
import com.dalnonor.intouch.network.data.BaseNetException
import com.dalnonor.intouch.network.data.UNKNOWN
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseView
import com.dalnonor.intouch.utils.extensions.toPx
import com.dalnonor.intouch.utils.extensions.toast
import javax.inject.Inject

/**
 * One instance per game fragment scope, built from that fragment and its context.
 */
@GameFragmentScope
class BaseGameViewImp @Inject constructor(@FragmentContext private val context: Context, private val fragment: Fragment) : BaseView {
    /**
     * Non-null between showProgressView and hideProgressView; clearing it lets the next show build
     * a fresh HUD.
     */
    private var kProgressHUD: KProgressHUD? = null
    /**
     * Cached by initProgressView; completeLoading uses the last cached value, so before any start
     * or error it does nothing.
     */
    private var progressView: ProgressView? = null

    override fun startLoading() {
        initProgressView()
        progressView?.startLoading()
    }

    override fun completeLoading() {
        progressView?.completeLoading()
    }

    override fun errorLoading(throwable: Throwable, retry: (() -> Unit)?) {
        initProgressView()
        progressView?.setRetry(retry)
        // Errors that are not network exceptions are passed as UNKNOWN, so the progress view
        // always receives a BaseNetException.
        progressView?.errorLoading(throwable as? BaseNetException ?: UNKNOWN())
    }

    override fun showSnackView(title: String, body: String, backgroundColor: Int, textColor: Int, onClick: () -> Unit) {
        // Full width and wrapping its content in height.
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val snack = SnackBarView(context).dataSource(title = title, body = body, onClick = onClick, backgroundColor = backgroundColor, textColor = textColor)
        snack.layoutParams = layoutParams
        (fragment.activity as BaseActivity<*>).addView(snack)
        snack.show()
    }

    override fun showMessage(text: String) {
        context.toast(text)
    }

    override fun showProgressView() {
       // Builds a HUD only if none is held, so repeated calls keep the same one until
       // hideProgressView.
       kProgressHUD = kProgressHUD ?: newKProgressHUD()
    }

    override fun hideProgressView() {
        kProgressHUD?.dismiss()
        kProgressHUD = null
    }

    private fun initProgressView() {
        progressView = (fragment as? BaseGameFragment<*>)?.progressView
    }

    /**
     * The user cannot cancel it, and the background is dimmed by half.
     */
    private fun newKProgressHUD() = KProgressHUD
        .create(context)
        .setCustomView(getViewForProgress())
        .setCancellable(false)
        .setDimAmount(0.5f)

    private fun getViewForProgress(): FrameLayout {
        // The spinner gets a fixed 80 by 80 size through toPx and is wrapped in a FrameLayout used
        // as the HUD's custom view.
        val params = FrameLayout.LayoutParams(80.toPx(), 80.toPx())
        val view = ProgressBar(context).apply { this.layoutParams = params }
        return FrameLayout(context).apply { addView(view) }
    }
}

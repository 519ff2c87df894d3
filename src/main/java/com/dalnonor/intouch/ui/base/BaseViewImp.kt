/*
 * Fragment-scoped implementation of BaseView that BaseFragment delegates to. Inline loading state
 * goes to the fragment's ProgressView, which is read from BaseFragment each time loading starts or
 * fails. Messages become toasts. Snack views are added to the hosting BaseActivity and hidden
 * after three seconds. showProgressView and hideProgressView manage a single non-cancellable,
 * dimmed HUD.
 */
package com.dalnonor.intouch.ui.base

import android.content.Context
import android.os.CountDownTimer
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import com.kaopiz.kprogresshud.KProgressHUD
import com.dalnonor.intouch.control.SnackBarView
import com.dalnonor.intouch.control.progress.ProgressView
import com.dalnonor.intouch.di.annotation.FragmentContext
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.network.data.BaseNetException
import com.dalnonor.intouch.network.data.UNKNOWN
import com.dalnonor.intouch.utils.extensions.toPx
import com.dalnonor.intouch.utils.extensions.toast
import javax.inject.Inject

@FragmentScope
class BaseViewImp @Inject constructor(
    @FragmentContext private val context: Context,
    private val fragment: Fragment
) : BaseView {

    private var progressView: ProgressView? = null

    private var kProgressHUD: KProgressHUD? = null

    private fun getViewForProgress(): FrameLayout {
        // An 80 by 80 spinner, converted by toPx and wrapped in a FrameLayout that serves as the
        // HUD's custom view.
        val params = FrameLayout.LayoutParams(80.toPx(), 80.toPx())
        val progressBar = ProgressBar(context)
        progressBar.layoutParams = params
        val frameLayout = FrameLayout(context)
        frameLayout.addView(progressBar)
        return frameLayout
    }

    private fun newKProgressHUD(): KProgressHUD {
        return KProgressHUD.create(context)
            .setCustomView(getViewForProgress())
            .setCancellable(false)
            .setDimAmount(0.5f)
    }

    private fun initProgressView() {
        // Unchecked cast: the injected fragment must be a BaseFragment, which sets progressView
        // just before it calls here.
        progressView = (fragment as BaseFragment<*>).progressView
    }

    override fun startLoading() {
        initProgressView()
        progressView?.startLoading()
    }

    override fun errorLoading(throwable: Throwable, retry: (() -> Unit)?) {
        initProgressView()
        progressView?.let {
            it.setRetry(retry)
            // Throwables that are not network errors are reported as UNKNOWN, so the ProgressView
            // always receives a BaseNetException.
            it.errorLoading(throwable as? BaseNetException ?: UNKNOWN())
        }
    }

    override fun completeLoading() {
        // Uses the ProgressView captured by the last start or error call, without looking it up
        // again.
        progressView?.completeLoading()
    }

    override fun showMessage(text: String) {
        context.toast(text)
    }

    override fun showSnackView(
        title: String, body: String,
        @ColorRes backgroundColor: Int, @ColorRes textColor: Int,
        onClick: () -> Unit
    ) {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        SnackBarView(context).dataSource(title, body, onClick, backgroundColor, textColor).let {
            it.layoutParams = params
            (fragment.activity as BaseActivity<*>).addView(it)
            it.show()
            // hide the snack bar after three seconds
            object : CountDownTimer(3_000, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    it.hide()
                }
            }.start()
        }

    }

    override fun showProgressView() {
        // Reuses an existing HUD, so repeated calls keep a single instance.
        kProgressHUD = kProgressHUD ?: newKProgressHUD()
    }

    override fun hideProgressView() {
        kProgressHUD?.dismiss()
        // Cleared so that the next showProgressView builds a fresh HUD.
        kProgressHUD = null
    }

}

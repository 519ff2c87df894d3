/*
 * Shows a URL in a full-screen WebView with a back button and a progress indicator. The URL goes
 * from the fragment's arguments into the presenter through providePresenter. When the first view
 * attaches, the presenter calls initView, which loads the URL. The WebView client takes over page
 * navigations and reloads them in place. Full-screen mode is switched on in onCreate and off in
 * onDestroy, so it spans the fragment's lifetime, not just its view's.
 */
package com.dalnonor.intouch.ui.webview

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.databinding.FragmentWebviewBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.fullScreenMode
import com.dalnonor.intouch.utils.extensions.getStatusBarHeight
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import com.dalnonor.intouch.utils.extensions.updatePadding
import javax.inject.Inject

class WebViewFragment : BaseFragment<FragmentWebviewBinding>(), WebViewView {

    @Inject @InjectPresenter
    lateinit var presenter: WebViewPresenter

    /**
     * Holds the URL most recently passed to initView; starts as an empty string.
     */
    private var lastUrl: String? = ""

    companion object {
        const val URL = "url"
        /**
         * Stores the URL under the URL key; providePresenter reads it back and falls back to an
         * empty string when it is absent.
         */
        fun newInstance(url: String) = WebViewFragment().apply {
            arguments = bundleOf(URL to url)
        }
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebviewBinding
        get() = FragmentWebviewBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.fullScreenMode(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.fullScreenMode(false)
    }

    override fun onDestroyView() {
        // The WebView is taken out of its parent before destroy(), as WebView.destroy() expects a
        // view already removed from the view system.
        if (binding.webView.parent != null) (binding.webView.parent as ViewGroup).removeView(binding.webView)
        binding.webView.destroy()
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.allowFileAccess = false
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false
        // Navigations are loaded into this same WebView; a URL containing "callbacks/fail" is
        // reported as handled without loading so the client stops there.
        binding.webView.webViewClient = object : WebViewClient() {
            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url: String = request?.url.toString()
                Log.d("WebViewFragment::url", url)
                // Failure callbacks are consumed here
                if (url.contains("callbacks/fail")) return true
                // The test is a plain substring match anywhere in the URL, so a query parameter
                // containing callbacks/fail also stops the navigation; every other URL is loaded
                // here.
                binding.webView.loadUrl(url)
                return true
            }

            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                Log.d("WebViewFragment::url", url)
                if (url.contains("callbacks/fail")) return true
                binding.webView.loadUrl(url)
                return true
            }
        }
        binding.apply {
            // Adds the status bar height to the back button's top padding so it clears the status
            // bar in full-screen mode; e.g. 16 px plus a 72 px bar gives 88 px.
            ivBack.updatePadding(top = ivBack.paddingTop + requireContext().getStatusBarHeight())
            ivBack.clicker { presenter.backButtonClicked() }
        }
    }

    @ProvidePresenter
    fun providePresenter(): WebViewPresenter {
        // Runs when the presenter is first needed. Setting url here is what lets onFirstViewAttach
        // read the lateinit property without throwing. The returned instance is the injected one,
        // so injection must have run first.
        val url = arguments?.getString(URL) ?: ""
        presenter.url = url
        return presenter
    }

    override fun initView(url: String) {
        lastUrl = url
        binding.webView.loadUrl(url)
    }

    override fun startLoading() {
        // startLoading and completeLoading swap the progress view and the WebView, so only one of
        // them is visible.
        binding.pvLoad.makeVisible()
        binding.webView.makeGone()
    }

    override fun completeLoading() {
        binding.webView.makeVisible()
        binding.pvLoad.makeGone()
    }
}

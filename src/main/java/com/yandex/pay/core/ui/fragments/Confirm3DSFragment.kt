/*
 * Shows a URL from the arguments in a WebView with JavaScript on; the plain WebViewClient keeps
 * navigation inside the view. When closable is set, the header has a back button that goes through
 * the router; otherwise it is a root header. The page's state is saved with the fragment and
 * restored on recreation instead of reloading.
 */
package com.yandex.pay.core.ui.fragments

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.yandex.pay.core.R
import com.yandex.pay.core.databinding.YandexpayConfirm3dsFragmentBinding
import com.yandex.pay.core.di.infra.ComponentFinder
import com.yandex.pay.core.ui.views.presenters.HeaderPresenter
import com.yandex.pay.core.viewmodels.BaseViewModel

/**
 * The bank's 3-D Secure page. The screen closes when the binding waiting for the confirmation ends.
 */
internal class Confirm3DSFragment : BaseFragment<BaseViewModel>(R.layout.yandexpay_confirm_3ds_fragment) {

    override fun getViewModel(): BaseViewModel? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = YandexpayConfirm3dsFragmentBinding.bind(view)
        val arguments = requireArguments()
        HeaderPresenter().present(
            if (arguments.getBoolean(EXTRA_CLOSABLE)) {
                HeaderPresenter.Payload.BackButton { ComponentFinder.findClassicComponent(this).router.goBack() }
            } else {
                HeaderPresenter.Payload.Root
            },
            binding.yandexpayHeaderView
        )
        binding.yandexpayWebview.settings.javaScriptEnabled = true
        binding.yandexpayWebview.webViewClient = WebViewClient()
        val webViewState = savedInstanceState?.getBundle(STATE_WEBVIEW)
        // When there is no saved state, or restoreState cannot apply it and returns null, the page
        // loads the URL from the arguments, which newInstance always sets.
        if (webViewState == null || binding.yandexpayWebview.restoreState(webViewState) == null) {
            binding.yandexpayWebview.loadUrl(arguments.getString(EXTRA_URI)!!)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The binding is not kept, so the view is bound again to reach the WebView. Without a
        // view, nothing is saved.
        val webView = view?.let { YandexpayConfirm3dsFragmentBinding.bind(it).yandexpayWebview } ?: return
        outState.putBundle(STATE_WEBVIEW, Bundle().also { webView.saveState(it) })
    }

    companion object {
        private const val EXTRA_URI = "uri"
        private const val EXTRA_CLOSABLE = "closable"
        private const val STATE_WEBVIEW = "webview_state"

        /**
         * closable adds a back button to the header.
         */
        fun newInstance(uri: Uri, closable: Boolean) = Confirm3DSFragment().apply {
            arguments = bundleOf(EXTRA_URI to uri.toString(), EXTRA_CLOSABLE to closable)
        }
    }
}

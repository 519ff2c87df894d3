/*
 * Opens the sign-in page in a web view and watches every URL the page is sent to. The first URL
 * carrying both code and state is stopped, its two values go to shared preferences, and the
 * presenter closes the screen. SettingsFragment reads them back in its onResume. The URL comes in
 * the arguments, reaches the presenter in providePresenter, and returns to the view as loadUrl on
 * the first attach.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_uslugi

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.edit
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.R
import com.dalnonor.intouch.databinding.FragmentWebviewBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import javax.inject.Inject

/**
 * The public services' sign-in in a web view, started without the cookies of an earlier sign-in.
 * The page's answer carries a code and a state; they are kept in the gos_uslugi_code_state
 * preferences for the screen that opened it.
 */
class GosUslugiFragment : BaseFragment<FragmentWebviewBinding>(), GosUslugiView, BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebviewBinding
        get() = FragmentWebviewBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: GosUslugiPresenter

    @ProvidePresenter
    fun providePresenter(): GosUslugiPresenter = presenter.apply {
        // A missing argument yields an empty URL; since Moxy calls this only when creating the
        // presenter, url is set before onFirstViewAttach loads it.
        url = arguments?.getString(URL) ?: ""
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.clicker { presenter.backPressed() }
        @Suppress("UNCHECKED_CAST")
        CookieManager.getInstance().removeAllCookies(TaggedValueCallback(0) as ValueCallback<Boolean>)
        binding.webView.settings.javaScriptEnabled = true
        // The client must be in place before the presenter's loadUrl reaches the view, or the
        // redirect with the answer would be loaded instead of caught.
        binding.webView.webViewClient = object : WebViewClient() {
            @Suppress("OVERRIDE_DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                val uri = Uri.parse(url ?: return false)
                // getQueryParameter gives null for a missing parameter, so a URL lacking either
                // one loads normally (false). For the query ?code=abc&state=xyz both are found and
                // saved, and true keeps the web view from loading that URL. An empty value such as
                // code= is saved, but SettingsFragment skips empty strings.
                val code = uri.getQueryParameter("code") ?: return false
                val state = uri.getQueryParameter("state") ?: return false
                saveAnswer(code, state)
                return true
            }
        }
    }

    private fun saveAnswer(code: String, state: String) {
        // edit applies asynchronously, but the in-memory values are visible at once, so
        // SettingsFragment's onResume after the exit reads them; these keys must match the ones it
        // reads.
        requireContext().getSharedPreferences(getString(R.string.gos_uslugi_code_state), Context.MODE_PRIVATE).edit {
            putString(getString(R.string.gos_uslugi_code), code)
            putString(getString(R.string.gos_uslugi_state), state)
        }
        // Called after the write so the answer is stored before the screen is left.
        presenter.signInAnswered()
    }

    override fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    companion object {
        private const val URL = "url"

        fun newInstance(url: String) = GosUslugiFragment().apply {
            arguments = bundleOf(URL to url)
        }

        /** The cookies are cleared; nothing waits for it. */
        @JvmStatic
        fun onBooleanValueReceived(removed: Boolean) {
        }
    }
}

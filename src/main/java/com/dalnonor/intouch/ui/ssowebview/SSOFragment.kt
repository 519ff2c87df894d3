/*
 * Shows a WebView that loads a sign-in URL and checks each navigation for a redirect that carries
 * an access token or a wallet result. The URL goes from the fragment arguments into the presenter
 * in providePresenter. The presenter then calls initView to load it, and uses startLoading and
 * completeLoading to switch between the progress view and the WebView. A token found in a URL is
 * prefixed with "Bearer" and saved together with that URL's cookies before presenter.authorized is
 * called. A wallet result is written to shared preferences instead.
 */
package com.dalnonor.intouch.ui.ssowebview

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.os.bundleOf

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.R
import com.dalnonor.intouch.databinding.FragmentSsoBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.fullScreenMode
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible

import com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_uslugi.TaggedValueCallback
import javax.inject.Inject

class SSOFragment : BaseFragment<FragmentSsoBinding>(), SSOView {
    @Inject
    @InjectPresenter
    lateinit var presenter: SSOPresenter

    private var lastUrl: String? = ""
    /**
     * Set in initView and read in onPageFinished, so the hiding script runs only on pages that
     * finish loading after initView passed true.
     */
    var asModeEnabled = false

    @ProvidePresenter
    fun providePresenter(): SSOPresenter {
        // A missing argument gives an empty URL; newInstance is what fills the URL key.
        presenter.url = arguments?.getString(URL) ?: ""
        return presenter
    }

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSsoBinding
        get() = FragmentSsoBinding::inflate

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen mode is switched on here and off again in onDestroy, so the two calls always
        // stay paired over the fragment's lifetime.
        activity?.fullScreenMode(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.fullScreenMode(false)
    }

    override fun onDestroyView() {
        // The WebView is detached from its parent before it is destroyed, and both steps run
        // before super, while binding is still in use.
        if (binding.webView.parent != null) {
            (binding.webView.parent as ViewGroup).removeView(binding.webView)
        }
        binding.webView.destroy()
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // domStorageEnabled is also set a second time below, to the same value.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.allowFileAccess = false
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false
        binding.webView.settings.allowContentAccess = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.allowUniversalAccessFromFileURLs = true
        binding.webView.settings.allowFileAccessFromFileURLs = true
        binding.webView.settings.textZoom = 100
        binding.webView.setWebViewClient(object : WebViewClient() {

            @Suppress("OVERRIDE_DEPRECATION")
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String
            ): Boolean {
                // The URL is loaded in this same WebView before it is inspected, so a token or
                // result URL is requested as well.
                binding.webView.loadUrl(url)
                // Only the part before '?' and '#' is logged, so the query, where the token sits,
                // stays out of the log.
                Log.d("какой урл", url.substringBefore('?').substringBefore('#'))
                // For "…?access_token=abc&access_token_exp=3600", the first split gives
                // "abc&access_token_exp=3600", the second gives "abc", and the token becomes
                // "Bearer abc". If no "&access_token_exp" follows, the rest of the URL stays in
                // the token.
                return if (url!!.contains("access_token=") && !url.contains("ic-wallet")) {
                    var tokenFirstSplit = url.split("access_token=")
                    var tokenSecondSplit = tokenFirstSplit[1].split("&access_token_exp")
                    var token = "Bearer ${tokenSecondSplit[0]}"
                    val cookies = CookieManager.getInstance().getCookie(url)
                    presenter.saveTokens(token, cookies ?: "")
                    presenter.authorized()
                    true
                } else if (url!!.contains("state") && url!!.contains(getString(R.string.wallet_result_success))) {
                    walletActivationResult(getString(R.string.wallet_result_success))
                    presenter.authorized()
                    true
                } else if (url!!.contains("state") && url!!.contains(getString(R.string.wallet_result_fail))) {
                    walletActivationResult(getString(R.string.wallet_result_fail))
                    presenter.authorized()
                    true
                } else {
                    // Any other URL gets the default handling.
                    super.shouldOverrideUrlLoading(view, url)
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                if (asModeEnabled) {
                    // Hide the page header, title, agreement text, links and footer
                    try {
                        // Each lookup styles only the first matching element. The script's result
                        // goes to TaggedValueCallback(1).
                        binding.webView.evaluateJavascript(
                            "javascript:(function() { " +
                                    "document.getElementsByTagName('header')[0].setAttribute(\"style\", 'display: none;'); " +
                                    "document.getElementsByClassName('pageTitle')[0].setAttribute(\"style\", 'display: none;'); " +
                                    "document.getElementsByClassName('agreementTextContainer')[0].setAttribute(\"style\", 'display: none;'); " +
                                    "document.getElementsByClassName('linkSection')[0].setAttribute(\"style\", 'display: none;'); " +
                                    "document.querySelector('footer').setAttribute(\"style\", \"display:none;\"); " +
                                    "})()",
                            TaggedValueCallback(1) as ValueCallback<String>
                        )
                    } catch (ex: Exception) {

                    }
                }
                // The page is shown and the progress view hidden after every finished page,
                // whether or not AS mode is on.
                binding.webView.makeVisible()
                binding.pvLoad.makeGone()
                super.onPageFinished(view, url)
            }

            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // If request is null, url is the text "null", and none of the checks below match
                // it.
                var url = request?.url.toString()
                Log.d("какой урл", url.substringBefore('?').substringBefore('#'))
                binding.webView.loadUrl(url)
                // Unlike the String overload, these three checks are separate ifs, so more than
                // one can run for the same URL. The wallet checks here use the literals "accepted"
                // and "declined".
                if (url!!.contains("access_token=") && !url.contains("ic-wallet")) {
                    var tokenFirstSplit = url.split("access_token=")
                    var tokenSecondSplit = tokenFirstSplit[1].split("&access_token_exp")
                    var token = "Bearer ${tokenSecondSplit[0]}"
                    val cookies = CookieManager.getInstance().getCookie(url)
                    Log.d("куки", "is " + (cookies != null))
                    presenter.saveTokens(token, cookies ?: "")
                    presenter.authorized()
                }
                if (url.contains("state") && url.contains("accepted")) {
                    walletActivationResult("accepted")
                    presenter.authorized()
                }
                if (url.contains("state") && url.contains("declined")) {
                    walletActivationResult("declined")
                    presenter.authorized()
                }
                // Every request is reported as handled, because the URL was already loaded above.
                return true
            }
        })
    }

    /**
     * The preferences file and the key both use the R.string.wallet_result name. Each call
     * overwrites the earlier result, and apply writes in the background.
     */
    fun walletActivationResult(result: String) {
        val sharedPrefs =
            requireContext().getSharedPreferences(getString(R.string.wallet_result), Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putString(getString(R.string.wallet_result), result)
        editor.apply()
    }

    /**
     * Called by the presenter. Storing the AS flag before loadUrl means it is already set when the
     * page finishes.
     */
    override fun initView(url: String, isASEnabled: Boolean) {
        asModeEnabled = isASEnabled
        lastUrl = url
        binding.webView.loadUrl(url)
    }

    /**
     * Hides the WebView while the progress view is shown; completeLoading does the reverse.
     */
    override fun startLoading() {
        binding.pvLoad.makeVisible()
        binding.webView.makeGone()
    }

    override fun completeLoading() {
        binding.webView.makeVisible()
        binding.pvLoad.makeGone()
    }

    companion object {

        const val URL = "url"

        /**
         * Stores the URL under URL, where providePresenter later reads it.
         */
        fun newInstance(url: String): SSOFragment {
            val fragment = SSOFragment()
            fragment.arguments = bundleOf(
                URL to url
            )
            return fragment
        }

        /** The script's result (entry point of TaggedValueCallback): nothing waits for it. */
        @JvmStatic
        fun onStringValueReceived(value: String?) {
        }
    }
}

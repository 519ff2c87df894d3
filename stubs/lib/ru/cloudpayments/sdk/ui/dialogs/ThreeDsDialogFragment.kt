// Stand-in for the CloudPayments SDK's 3-D Secure dialog (ru.cloudpayments.sdk.ui.dialogs.ThreeDsDialogFragment),
// which is not served. It posts PaReq, MD and TermUrl to the bank's ACS page in a WebView; the ACS page
// answers by opening TermUrl with the PaRes and MD query parameters, which the dialog hands to its listener.
package ru.cloudpayments.sdk.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import java.net.URLEncoder

class ThreeDsDialogFragment : DialogFragment() {

    /**
     * Told the result of the bank's check: the transaction's md with the bank's answer, or the error.
     * The activity or the parent fragment that shows the dialog implements it.
     */
    interface ThreeDSDialogListener {
        fun onAuthorizationCompleted(md: String, paRes: String)
        fun onAuthorizationFailed(error: String?)
    }

    private val listener: ThreeDSDialogListener?
        get() = parentFragment as? ThreeDSDialogListener ?: activity as? ThreeDSDialogListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        return WebView(requireContext()).apply {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val url = request.url
                    if (!url.toString().startsWith(TERM_URL)) return false
                    val paRes = url.getQueryParameter("PaRes")
                    if (paRes != null) listener?.onAuthorizationCompleted(url.getQueryParameter("MD") ?: args.getString(MD)!!, paRes)
                    else listener?.onAuthorizationFailed(url.getQueryParameter("error"))
                    dismissAllowingStateLoss()
                    return true
                }
            }
            val form = listOf("PaReq" to args.getString(PA_REQ), "MD" to args.getString(MD), "TermUrl" to TERM_URL)
                .joinToString("&") { (key, value) -> key + "=" + URLEncoder.encode(value.orEmpty(), "UTF-8") }
            postUrl(args.getString(ACS_URL)!!, form.toByteArray())
        }
    }

    companion object {
        private const val ACS_URL = "acs_url"
        private const val PA_REQ = "pa_req"
        private const val MD = "md"

        /** Never loaded: the dialog catches the ACS page's redirect to it. */
        const val TERM_URL = "https://3ds.cloudpayments.invalid/term"

        @JvmStatic
        fun newInstance(acsUrl: String, paReq: String, md: String) = ThreeDsDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ACS_URL, acsUrl)
                putString(PA_REQ, paReq)
                putString(MD, md)
            }
        }
    }
}

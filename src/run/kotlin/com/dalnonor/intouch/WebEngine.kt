/*
 * Replaces WebView's loading under Robolectric with real HTTP requests run on the main looper, and
 * turns each HTML response into a flat Page of text, link, field and button items. Loads from
 * loadUrl, postUrl and tap are all deferred through later and then run go. go asks the app's
 * WebViewClient where required, sends the request with CookieManager's cookies and stores the
 * cookies that come back. It follows 3xx redirects by calling itself, and otherwise parses the
 * body with TagSoup into page. tap builds a form's query from the current page, so it needs a page
 * to have loaded, and every step is appended to the shared log.
 */
package com.dalnonor.intouch

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.IOException
import java.io.StringReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.ccil.cowan.tagsoup.Parser
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import org.xml.sax.Attributes
import org.xml.sax.InputSource
import org.xml.sax.helpers.AttributesImpl
import org.xml.sax.helpers.DefaultHandler

/**
 * The web engine's part, which Robolectric's WebView leaves out: a WebView's loadUrl and postUrl load the
 * page from the stand-in servers, and the page's text, links, fields and buttons are kept for the launcher
 * to print, fill in and tap. Every URL the engine goes to, redirects included, reaches the app's
 * WebViewClient as a page load does: shouldOverrideUrlLoading (not for the app's own loadUrl, nor for a
 * POST), onPageStarted, onPageFinished. Cookies go through CookieManager. Scripts are not run.
 */
@Implements(WebView::class)
class WebEngine : ShadowWebView() {

    /**
     * The WebView this shadow is attached to; it is passed as the view argument of every
     * WebViewClient callback.
     */
    @RealObject
    private lateinit var web: WebView

    /** The page shown, once one has loaded. */
    var page: Page? = null
        /**
         * Replaced only when a load ends without a redirect, an override or an I/O error; those
         * cases keep the previous page, which is also the page tap builds form queries from.
         */
        private set

    @Implementation
    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>?) {
        // Keeps ShadowWebView's own record of the loaded URL and headers; go does not send these
        // headers.
        super.loadUrl(url, additionalHttpHeaders)
        later { go(url, null, ask = false) }
    }

    /**
     * postUrl never asks shouldOverrideUrlLoading, so a POST is not offered to the app.
     */
    @Implementation
    protected fun postUrl(url: String, postData: ByteArray) = later { go(url, postData, ask = false) }

    /** A person's tap on a link or a form's button of the page (a field takes the typing only). */
    fun tap(item: Page.Item) = later {
        // A LINK's href was made absolute by parse through resolve.
        if (item.kind == Page.Kind.LINK) go(item.href!!, null, ask = true)
        else if (item.kind == Page.Kind.BUTTON) item.form?.let { form ->
            val query = (page!!.items.filter { it.form === form && it.kind != Page.Kind.BUTTON } + item)
                .filter { it.name != null }
                .joinToString("&") { URLEncoder.encode(it.name, "UTF-8") + "=" + URLEncoder.encode(it.value.orEmpty(), "UTF-8") }
            // A POST goes to the action unchanged, with the query as its body. A GET drops any
            // query already in the action, so /s?x=1 becomes /s?q=green+tea, and it is offered to
            // the app first, as a link is.
            if (form.post) go(form.action, query.toByteArray(), ask = false)
            else go(form.action.substringBefore('?') + "?" + query, null, ask = true)
        }
    }

    /** A load starts once the caller returns, as a WebView's does. */
    private fun later(load: () -> Unit) {
        // The load runs only when the main looper is idled, for example by Shopper.waitUntil, and
        // is dropped if destroy() was called in between.
        Handler(Looper.getMainLooper()).post { if (!wasDestroyCalled()) load() }
    }

    /** Goes to [url] (posting [body] if given); [ask]s the app first, then follows redirects, asking again. */
    private fun go(url: String, body: ByteArray?, ask: Boolean, redirect: Boolean = false) {
        // Without an app client, a plain WebViewClient receives the callbacks, so the flow below
        // stays the same.
        val client = webViewClient ?: WebViewClient()
        // When the app claims the URL, nothing is requested, no page callbacks fire and page is
        // left as it was.
        if (ask && client.shouldOverrideUrlLoading(web, Request(url, redirect))) return note("the app took $url")
        note((if (body != null) "POST " else "") + url)
        client.onPageStarted(web, url, null)
        val cookies = CookieManager.getInstance()
        val (code, location, html) = try {
            (URL(url).openConnection() as HttpURLConnection).run {
                // go follows redirects itself so that each hop gets its own
                // shouldOverrideUrlLoading, onPageStarted and cookies.
                instanceFollowRedirects = false
                // The Cookie header and the body must be set before headerFields below, because
                // reading headerFields sends the request.
                cookies.getCookie(url)?.let { setRequestProperty("Cookie", it) }
                if (body != null) {
                    requestMethod = "POST"
                    doOutput = true
                    setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    outputStream.use { it.write(body) }
                }
                // Every Set-Cookie header, matched case-insensitively, is stored against the
                // requested URL, redirect responses included.
                headerFields.filterKeys { it.equals("Set-Cookie", true) }.values.flatten().forEach { cookies.setCookie(url, it) }
                val type = contentType.orEmpty()
                // Codes 400 and above are read from errorStream, which can be null; text is then
                // null and the page comes out empty.
                val text = (if (responseCode < 400) inputStream else errorStream)?.use { it.readBytes() }
                // A non-HTML response becomes one paragraph naming its content type and byte
                // count, so it still shows as a line of text.
                Triple(responseCode, getHeaderField("Location"),
                    if (type.startsWith("text/html")) text?.toString(Charsets.UTF_8) else "<p>($type, ${text?.size ?: 0} bytes)</p>")
            }
        } catch (e: IOException) {
            // A failure after onPageStarted is only logged: onPageFinished is not called and page
            // stays unchanged.
            return note("$url can't be loaded: $e")
        }
        if (code in 300..399 && location != null) return go(URL(URL(url), location).toString(), null, ask = true, redirect = true)
        page = Page.parse(url, html.orEmpty())
        client.onPageFinished(web, url)
    }

    /** The request a WebViewClient is asked about: a link, a GET form or a redirect of the main frame. */
    private class Request(private val url: String, private val redirect: Boolean) : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = redirect
        /**
         * A redirect reports no gesture; a tapped link or GET form reports one.
         */
        override fun hasGesture() = !redirect
        /**
         * Always GET, since a POST never reaches shouldOverrideUrlLoading.
         */
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /** A page as a person sees it: its texts, links, fields and buttons, in order. */
    class Page(val url: String) {
        /**
         * HIDDEN items are sent with their form but never printed by lines.
         */
        enum class Kind { TEXT, LINK, FIELD, HIDDEN, BUTTON }

        /**
         * action is already absolute. post is true only for method=post in any letter case; any
         * other method, or none, is sent as a GET.
         */
        class Form(val action: String, val post: Boolean)

        /**
         * value is a var so the launcher can type into a FIELD. For a FIELD, text holds its label;
         * for a LINK or BUTTON, its caption.
         */
        class Item(val kind: Kind, val text: String, val name: String? = null, var value: String? = null,
                   val href: String? = null, val form: Form? = null)

        /**
         * Filled in document order by parse; tap searches this list for a form's fields.
         */
        val items = mutableListOf<Item>()

        /** The lines the launcher prints: a field as its value or (label) with #name, a button in brackets. */
        fun lines(): List<String> = items.mapNotNull {
            when (it.kind) {
                Kind.TEXT -> it.text
                Kind.LINK -> "${it.text}  -> ${it.href}"
                // An empty or null value falls back to the label: value "" with label Email and
                // name mail prints (Email)  #mail.
                Kind.FIELD -> (it.value?.ifEmpty { null } ?: "(${it.text})") + "  #${it.name}"
                Kind.BUTTON -> "[${it.text}]"
                Kind.HIDDEN -> null
            }
        }

        companion object {
            /**
             * These tags flush pending text at both start and end, so text in separate blocks
             * becomes separate TEXT items. A label closed before its input therefore leaves that
             * input without the label's text.
             */
            private val BLOCKS = setOf("p", "div", "h1", "h2", "h3", "header", "footer", "section", "li", "br", "tr", "label", "noscript")

            fun parse(url: String, html: String) = Page(url).apply {
                val text = StringBuilder()
                // Depth of open script, style and title elements; text is collected only while it
                // is 0.
                var skip = 0
                var href: String? = null
                var form: Form? = null
                var button: Attributes? = null
                // Collapses whitespace runs to one space and empties the buffer, so each piece of
                // text goes to at most one item.
                fun take() = text.toString().replace(Regex("\\s+"), " ").trim().also { text.setLength(0) }
                fun flush() = take().let { if (it.isNotEmpty()) items += Item(Kind.TEXT, it) }
                // A missing href or action resolves to the page's own URL.
                fun resolve(link: String?) = URL(URL(url), link.orEmpty()).toString()
                val parser = Parser()
                parser.contentHandler = object : DefaultHandler() {
                    // Links, forms and buttons flush first, so text before them stays a separate
                    // TEXT item. A button's attributes are copied because a SAX parser may reuse
                    // the Attributes object once startElement returns.
                    override fun startElement(uri: String, name: String, qName: String, a: Attributes) {
                        when (name) {
                            "script", "style", "title" -> skip++
                            "a" -> { flush(); href = resolve(a.getValue("href")) }
                            "form" -> { flush(); form = Form(resolve(a.getValue("action")), a.getValue("method").equals("post", true)) }
                            "button" -> { flush(); button = AttributesImpl(a) }
                            "input" -> {
                                // A placeholder wins as the label. Otherwise the text gathered
                                // since the last flush becomes the label and is consumed, even for
                                // hidden and submit inputs.
                                val label = a.getValue("placeholder") ?: take()
                                // Any type other than hidden and submit, or no type at all, counts
                                // as a typed field.
                                val kind = when (a.getValue("type")) { "hidden" -> Kind.HIDDEN; "submit" -> Kind.BUTTON; else -> Kind.FIELD }
                                // A submit input without a value gets a fixed default caption.
                                items += Item(kind, if (kind == Kind.BUTTON) a.getValue("value") ?: "Отправить" else label,
                                    a.getValue("name"), a.getValue("value"), form = form)
                            }
                            in BLOCKS -> flush()
                        }
                    }

                    // An end tag turns the text gathered since its start into the link's or
                    // button's caption; a button takes the form that is open at its end tag.
                    override fun endElement(uri: String, name: String, qName: String) {
                        when (name) {
                            "script", "style", "title" -> skip--
                            "a" -> { items += Item(Kind.LINK, take(), href = href); href = null }
                            "button" -> button?.let { items += Item(Kind.BUTTON, take(), it.getValue("name"), it.getValue("value"), form = form) }
                                .also { button = null }
                            "form" -> { flush(); form = null }
                            in BLOCKS -> flush()
                        }
                    }

                    override fun characters(ch: CharArray, start: Int, length: Int) {
                        if (skip == 0) text.append(ch, start, length)
                    }
                }
                parser.parse(InputSource(StringReader(html)))
                // Text after the last block is kept as a final TEXT item.
                flush()
            }
        }
    }

    /**
     * The log lives in the companion, so every WebEngine instance shares it.
     */
    companion object {
        /** What the engine did since the launcher last printed it. */
        val log = mutableListOf<String>()

        private fun note(line: String) {
            log += "web: $line"
        }
    }
}

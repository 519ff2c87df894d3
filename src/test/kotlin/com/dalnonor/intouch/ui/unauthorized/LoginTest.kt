/*
 * Robolectric tests of signing in. They drive the screens through AppDriver and control the server
 * through BackendServer: one reads the SMS code sent to a phone, and two expire a phone's
 * sessions. Results are checked on the fragment shown and on AppUser's current session. The SSO
 * case signs in over HTTP outside the app. It then hands the WebView client the callback that the
 * page itself would have loaded.
 */
package com.dalnonor.intouch.ui.unauthorized

import android.webkit.CookieManager
import android.webkit.WebView
import com.dalnonor.intouch.AppTestRunner
import com.dalnonor.intouch.R
import com.dalnonor.intouch.ui.AppDriver
import com.dalnonor.intouch.ui.AppDriver.fragment
import com.dalnonor.intouch.ui.AppDriver.tap
import com.dalnonor.intouch.ui.AppDriver.texts
import com.dalnonor.intouch.ui.AppDriver.type
import com.dalnonor.intouch.ui.AppDriver.waitFor
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.authorized.mywintab.MyWinFragment
import com.dalnonor.intouch.ui.ssowebview.SSOFragment
import com.dalnonor.intouch.ui.unauthorized.login.pincode.PinCodeFragment
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Logins from the start screen, the access code at a restart, and a session renewed after a 401. */
@RunWith(AppTestRunner::class)
class LoginTest {

    /**
     * Types one digit into each of the six code cells; zip stops at the shorter list, so a shorter
     * code leaves the later cells empty.
     */
    private fun typeCode(code: String) =
        listOf("etOne", "etTwo", "etThree", "etFour", "etFive", "etSix").zip(code.toList()).forEach { (cell, digit) -> type(cell, "$digit") }

    @Test
    fun aNumberWithoutPasswordLogsInByTheSmsCode() {
        AppUser.shared.logout()
        val activity = AppDriver.start()
        waitFor { AppDriver.find("btnLogin") != null }
        tap("btnLogin")
        // a message closed by its button leaves the screen open to the next input
        tap("btnNext")
        tap("Закрыть")
        waitFor { AppDriver.reachable("etPhone") }
        type("etPhone", "9780003333")
        tap("btnNext")
        // The code cells count as shown only once they are laid out with a width.
        waitFor { (AppDriver.find("etSix")?.width ?: 0) > 0 }
        val code = BackendServer.lastOtp("9780003333")!!
        // Each digit is raised by one modulo 10, so every digit differs from the real code: 4709
        // becomes 5810.
        typeCode(code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        waitFor { "Неверный код из SMS" in texts() }
        tap("Закрыть")
        typeCode(code)
        fragment<MyWinFragment>(activity)
        waitFor { AppUser.current()?.userData?.login == "9780003333" }
    }

    @Test
    fun aKeptUserWithTheCodeOnIsAskedForItAtTheStart() {
        AppDriver.startSignedIn()
        // Marks the kept user as having the code 2580 switched on, so the restart opens the code
        // screen.
        AppUser.shared.editSecure(code = "2580", pin = true)
        val activity = AppDriver.restart()
        fragment<PinCodeFragment>(activity)
        "1111".forEach { tap("$it") }
        waitFor { "Неверный код" in texts() }
        "2580".forEach { tap("$it") }
        fragment<MyWinFragment>(activity)
    }

    /** The SSO page's answer to a right password: the callback address with the token, and the refresh cookie. */
    private fun ssoSignIn(phone: String, password: String): Pair<String, String> =
        (URL("https://api-gw.operator.example/auth/api/v1/Authorization/login").openConnection() as HttpURLConnection).run {
            // Redirects are not followed, so the Location header with the callback address and
            // token can be read.
            instanceFollowRedirects = false
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("phone=$phone&password=$password".toByteArray()) }
            // Only the cookie's name=value part before the first ';' is kept, dropping attributes
            // such as the path.
            getHeaderField("Location") to getHeaderField("Set-Cookie").substringBefore(';')
        }

    @Suppress("DEPRECATION")
    @Test
    fun anExpiredSessionIsRenewedByTheSsoRefreshCookie() {
        AppDriver.startSignedIn()
        // A password login keeps no refresh cookie: its refused refresh opens the SSO page
        BackendServer.expireSessions("9780001111")
        var activity = AppDriver.restart()
        val page = fragment<SSOFragment>(activity).requireView().findViewById<WebView>(R.id.webView)
        val (callback, cookie) = ssoSignIn("9780001111", "Parol2024")
        // The refresh cookie is stored for the callback address before the WebView client is
        // handed that address, as if the page had redirected there.
        CookieManager.getInstance().setCookie(callback, cookie)
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, callback)
        fragment<MyWinFragment>(activity)
        waitFor { AppUser.current()?.userData != null }
        // the token is kept as the other sign-ins keep it
        assertTrue(AppUser.current()!!.accessToken!!.token.startsWith("Bearer "))

        // A second expiry, with the refresh cookie now kept, brings the My tab straight back, and
        // the token must differ from the one before.
        val token = AppUser.current()!!.accessToken!!.token
        BackendServer.expireSessions("9780001111")
        activity = AppDriver.restart()
        fragment<MyWinFragment>(activity)
        assertNotEquals(token, AppUser.current()!!.accessToken!!.token)
    }
}

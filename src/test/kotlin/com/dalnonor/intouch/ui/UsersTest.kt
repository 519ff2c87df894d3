package com.dalnonor.intouch.ui

import android.webkit.WebView
import com.dalnonor.intouch.AppTestRunner
import com.dalnonor.intouch.R
import com.google.android.material.switchmaterial.SwitchMaterial
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.ui.AppDriver.find
import com.dalnonor.intouch.ui.AppDriver.tap
import com.dalnonor.intouch.ui.AppDriver.texts
import com.dalnonor.intouch.ui.AppDriver.type
import com.dalnonor.intouch.ui.AppDriver.waitFor
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * Issue 12: a second user added by SMS, passwords, the profile and the public-services account,
 * from the program's start against the stand-in backend.
 */
@RunWith(AppTestRunner::class)
class UsersTest {

    @Before
    fun reset() = BackendServer.reset()

    private fun typeCode(code: String) =
        listOf("etOne", "etTwo", "etThree", "etFour").forEachIndexed { i, cell -> type(cell, code[i].toString()) }

    /** Signs in and asks to add [phone]; the code screen waits for its SMS code. */
    private fun addUser(phone: String) {
        AppDriver.startSignedIn().router.navigateTo(Screens.authorizedAddUserScreen())
        waitFor { find("etPhone") != null }
        type("etPhone", phone)
        tap("btnNext")
        waitFor { find("etOne") != null && BackendServer.lastOtp(phone) != null }
    }

    @Test
    fun secondUserAddedBySmsAndSwitchedTo() {
        addUser("9780002222")
        typeCode(BackendServer.lastOtp("9780002222")!!)
        waitFor { AppUser.getUsers().size == 2 }
        assertEquals("9780002222", AppUser.current()?.userData?.login)
    }

    @Test
    fun wrongSmsCodeAddsNoUser() {
        addUser("9780002222")
        typeCode(if (BackendServer.lastOtp("9780002222") == "0000") "1111" else "0000")
        waitFor { find("Неверный код из SMS") != null }
        assertEquals(listOf("9780001111"), AppUser.getUsers().map { it.userData?.login })
    }

    @Test
    fun weakNewPasswordRefusedAndGoodOneKept() {
        AppDriver.startSignedIn().router.navigateTo(Screens.getScreenByKey("secure", ""))
        waitFor { find("ivChangePassword") != null }
        tap("ivChangePassword")
        waitFor { find("etOldPassword") != null }
        type("etOldPassword", "Parol2024")
        type("etNewPassword", "abc")
        type("etNewPasswordAgain", "abc")
        assertFalse(find("btnChangePassword")!!.isEnabled)

        type("etNewPassword", "Novyi2025")
        type("etNewPasswordAgain", "Novyi2025")
        tap("btnChangePassword")
        waitFor { BackendServer.state.byPhone("9780001111")!!.password == "Novyi2025" }
    }

    @Test
    fun accessCodeSwitchedOnWithCodeTypedTwice() {
        val activity = AppDriver.startSignedIn()
        activity.router.navigateTo(Screens.getScreenByKey("secure", ""))
        waitFor { find("ivCode") != null }
        find("ivCode")!!.findViewById<SwitchMaterial>(R.id.sSwitch).performClick()
        waitFor { find("vPin") != null }
        repeat(4) { tap("1") }
        waitFor { find(activity.getString(R.string.pin_code_repeat)) != null }
        repeat(4) { tap("1") }
        waitFor { find("ivCode") != null }
        assertTrue(AppUser.secure.isUsePinCode)
        assertTrue(find("ivCode")!!.findViewById<SwitchMaterial>(R.id.sSwitch).isChecked)
    }

    @Test
    fun profileAliasAndEmailSaved() {
        AppDriver.startSignedIn().router.navigateTo(Screens.getScreenByKey("profile", ""))
        waitFor { find("etFio") != null }
        type("etFio", "Ваня")
        tap("btnSave")
        waitFor { AppUser.current()?.userData?.alias == "Ваня" }

        // a new address is confirmed by the link in its letter
        find("tilEmail")!!.findViewById<android.view.View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        waitFor { find("etEmail") != null }
        type("etEmail", "vanya@mail.example")
        tap("btnSave")
        waitFor { find("btnConfirm") != null }
        tap("btnConfirm")
        waitFor { BackendServer.lastEmailLink("9780001111") != null }
        assertEquals(200, (URL(BackendServer.lastEmailLink("9780001111")).openConnection() as HttpsURLConnection).responseCode)
        waitFor { AppUser.current()?.userData?.email == "vanya@mail.example" }
    }

    @Test
    fun publicServicesDataSignedWithSmsCode() {
        AppDriver.startSignedIn().router.navigateTo(Screens.getScreenByKey("settings", ""))
        waitFor { find("llGosUslugi") != null }
        tap("llGosUslugi")

        // the person allows the access on the public services' page, which redirects with a code
        var webView: WebView? = null
        waitFor { webView = find("webView") as? WebView; webView?.let { shadowOf(it).lastLoadedUrl } != null }
        val page = shadowOf(webView!!).lastLoadedUrl
        val state = Regex("state=([^&]+)").find(page)!!.groupValues[1]
        val back = (URL(page.substringBefore('?')).openConnection() as HttpsURLConnection).run {
            instanceFollowRedirects = false
            doOutput = true
            outputStream.use { it.write("state=$state&decision=allow".toByteArray()) }
            assertEquals(HttpURLConnection.HTTP_MOVED_TEMP, responseCode)
            getHeaderField("Location")
        }
        @Suppress("DEPRECATION")
        shadowOf(webView!!).webViewClient.shouldOverrideUrlLoading(webView, back)
        waitFor { find("tvPersonalData") != null }
        tap("btnConfirm")

        waitFor { find("etOne") != null && BackendServer.lastSmsCode("9780001111") != null }
        val code = BackendServer.lastSmsCode("9780001111")!!
        typeCode(if (code == "0000") "1111" else "0000")
        waitFor { find("Неверный код") != null }
        assertTrue(BackendServer.state.byPhone("9780001111")!!.esiaConfirmedAt == null)
        tap("Хорошо")
        typeCode(code)
        waitFor { BackendServer.state.byPhone("9780001111")!!.esiaConfirmedAt != null }
        waitFor { find("tvStatus")?.isShown == true }
        assertFalse(texts().contains("Неверный код"))
    }
}

/*
 * Checks the settings screen and the public-services data check. The dark theme must survive a
 * restart. The My tab's check must show one dialog for each answer. A confirmation by SMS code
 * must complete from the settings. The esiaAllows helper does the web engine's part: it answers
 * the public-services page itself and hands the redirect to the app's web client. A reset runs
 * after each test to undo both the process-wide night mode and the backend's changes.
 */
package com.dalnonor.intouch.ui

import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import com.dalnonor.intouch.AppTestRunner
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.Addr
import com.dalnonor.intouch.data.Document
import com.dalnonor.intouch.data.EsiaData
import com.dalnonor.intouch.data.PersonalDataCheck
import com.dalnonor.intouch.ui.AppDriver.find
import com.dalnonor.intouch.ui.AppDriver.fragment
import com.dalnonor.intouch.ui.AppDriver.startSignedIn
import com.dalnonor.intouch.ui.AppDriver.tap
import com.dalnonor.intouch.ui.AppDriver.texts
import com.dalnonor.intouch.ui.AppDriver.type
import com.dalnonor.intouch.ui.AppDriver.waitFor
import com.dalnonor.intouch.ui.authorized.mywintab.MyWinFragment
import com.dalnonor.intouch.ui.authorized.mywintab.MyWinPresenter
import com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_uslugi.GosUslugiFragment
import com.dalnonor.intouch.ui.authorized.mywintab.users.settings.main.SettingsFragment
import com.dalnonor.intouch.utils.extensions.THEME_STATUS_KEY
import com.dalnonor.intouch.utils.extensions.darkThemeEnabled
import com.orhanobut.hawk.Hawk
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** The settings (the theme, the public-services check) and the check from the My tab's banner. */
@RunWith(AppTestRunner::class)
class SettingsTest {

    /**
     * setDefaultNightMode is process-wide, so the night mode is restored after each test so that
     * later tests do not start dark.
     */
    @After
    fun reset() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        BackendServer.reset()
    }

    @Test
    fun darkThemeIsKept() {
        startSignedIn()
        tap("ivSettings")
        // A reference to the first fragment is kept so that the wait below can tell when the theme
        // change has recreated the screen.
        val settings = fragment<SettingsFragment>(AppDriver.activity())
        darkModeSwitch(settings).performClick()
        // Switching the theme recreates the activity. The wait needs both the dark theme and a
        // different fragment instance (!==), so the switch is then checked on the new screen.
        waitFor { AppDriver.activity().darkThemeEnabled() && fragment<SettingsFragment>(AppDriver.activity()) !== settings }
        assertTrue(darkModeSwitch(fragment(AppDriver.activity())).isChecked)
        // kept for the next start
        assertTrue(Hawk.get<Boolean>(THEME_STATUS_KEY))
        // A fresh start has to read the kept flag again. The wait for MyWinFragment makes sure the
        // start has finished before the theme is checked.
        AppDriver.start()
        fragment<MyWinFragment>(AppDriver.activity())
        assertTrue(AppDriver.activity().darkThemeEnabled())
    }

    @Test
    fun myTabCheckShowsTheDialogOfItsAnswer() {
        // This second account's data does not match the public-services data, which is what gives
        // the first dialog.
        startSignedIn("9780002222", "Anna2024")
        waitFor { find("btnGosUslugiConfirm") != null }
        tap("btnGosUslugiConfirm")
        esiaAllows()
        waitFor { "Данные не совпадают" in texts() && "Исправить на Госуслугах" in texts() && "В салон связи" in texts() }
        tap("ivClose")
        // the other answers of the check
        val home = fragment<MyWinFragment>(AppDriver.activity())
        // Every field is empty except the name parts. The two answers below differ only in their
        // flags.
        val anna = EsiaData(Addr("", "", "", "", "", "", ""), "", "", Document("", "", "", "", ""), "Анна", "F", "Петрова", "")
        // The presenter's callback is called directly with the first flag set, which must show the
        // dialog saying the data matches.
        MyWinPresenter.onPersonalDataChecked(home.presenter, PersonalDataCheck(anna, true, false, false))
        waitFor { "Данные совпадают" in texts() }
        tap("ivClose")
        // With the second flag set instead, the dialog must say that the public-services account
        // belongs to someone else.
        MyWinPresenter.onPersonalDataChecked(home.presenter, PersonalDataCheck(anna, false, true, false))
        waitFor { texts().any { it.startsWith("Учётная запись Госуслуг принадлежит другому") } }
    }

    @Test
    fun signedDataConfirmTheSettings() {
        startSignedIn()
        tap("ivSettings")
        waitFor { find("llGosUslugi") != null }
        tap("llGosUslugi")
        esiaAllows()
        waitFor { find("btnConfirm") != null }
        tap("btnConfirm")
        // The wait needs both a code issued for the account and the fourth cell on screen, so the
        // typing below has somewhere to go.
        waitFor { BackendServer.lastSmsCode("9780001111") != null && find("etFour") != null }
        // Each digit of the code goes into its own cell in order, the first digit into etOne and
        // so on.
        BackendServer.lastSmsCode("9780001111")!!.forEachIndexed { i, c -> type(listOf("etOne", "etTwo", "etThree", "etFour")[i], "$c") }
        // isShown == true also treats a status view that is not found yet (null) as not shown.
        waitFor { find("tvStatus")?.isShown == true }
    }

    /** The web engine's part: the public services' page is answered "allow", its redirect handed to the app. */
    private fun esiaAllows() {
        // Robolectric's WebView renders no page, so the test fetches the page's address itself.
        val page = fragment<GosUslugiFragment>(AppDriver.activity()).requireView().findViewById<WebView>(R.id.webView)
        val connection = URL(shadowOf(page).lastLoadedUrl).openConnection() as HttpURLConnection
        // Redirects are not followed, so that the Location header can be read here instead of
        // being fetched.
        connection.instanceFollowRedirects = false
        connection.doOutput = true
        connection.outputStream.use { it.write("decision=allow".toByteArray()) }
        val redirect = connection.getHeaderField("Location")
        // The redirect goes to the page's client as though the web engine were navigating there,
        // which is how the app receives the result.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, redirect)
    }

    /**
     * The switch's id is shared by the settings rows, so the search starts inside the dark-mode
     * row to get that row's switch.
     */
    private fun darkModeSwitch(settings: SettingsFragment) =
        settings.requireView().findViewById<View>(R.id.ivDarkMode).findViewById<CompoundButton>(R.id.sSwitch)
}

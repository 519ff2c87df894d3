/*
 * Drives account features through the app's router and views while checking the backend's state.
 * The features are adding a second user by SMS code, changing the password with a strength check,
 * switching on the access code, and saving the profile's alias and e-mail. Each test navigates
 * straight to its screen, acts through the views and waits until either AppUser or the backend
 * shows the change. A reset runs before each test so that users and passwords start out as the
 * backend's data has them.
 */
package com.dalnonor.intouch.ui

import com.dalnonor.intouch.AppTestRunner
import com.dalnonor.intouch.R
import com.google.android.material.switchmaterial.SwitchMaterial
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.ui.AppDriver.find
import com.dalnonor.intouch.ui.AppDriver.tap
import com.dalnonor.intouch.ui.AppDriver.type
import com.dalnonor.intouch.ui.AppDriver.waitFor
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/**
 * A second user added by SMS, the password, the access code and the profile, from the program's start
 * against the stand-in backend.
 */
@RunWith(AppTestRunner::class)
class UsersTest {

    @Before
    fun reset() = BackendServer.reset()

    /**
     * Types one digit into each of the six code cells in order.
     */
    private fun typeCode(code: String) =
        code.forEachIndexed { i, digit -> type(listOf("etOne", "etTwo", "etThree", "etFour", "etFive", "etSix")[i], digit.toString()) }

    @Test
    fun secondUserAddedBySmsAndSwitchedTo() {
        // Navigating through the router skips the menus and opens the add-user screen directly.
        AppDriver.startSignedIn().router.navigateTo(Screens.authorizedAddUserScreen())
        waitFor { find("etPhone") != null }
        type("etPhone", "9780002222")
        tap("btnNext")
        // The wait needs both the code screen and an issued code, so the code read next is not
        // null.
        waitFor { find("etOne") != null && BackendServer.lastOtp("9780002222") != null }
        typeCode(BackendServer.lastOtp("9780002222")!!)
        // After the code is accepted there are two users, and the new one becomes current.
        waitFor { AppUser.getUsers().size == 2 }
        assertEquals("9780002222", AppUser.current()?.userData?.login)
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
        // A weak password that matches its repeat still leaves the button disabled, so no change
        // can be sent.
        assertFalse(find("btnChangePassword")!!.isEnabled)

        type("etNewPassword", "Novyi2025")
        type("etNewPasswordAgain", "Novyi2025")
        tap("btnChangePassword")
        // Success is read from the backend's stored password, not from the screen.
        waitFor { BackendServer.state.byPhone("9780001111")!!.password == "Novyi2025" }
    }

    @Test
    fun accessCodeSwitchedOnWithCodeTypedTwice() {
        val activity = AppDriver.startSignedIn()
        activity.router.navigateTo(Screens.getScreenByKey("secure", ""))
        waitFor { find("ivCode") != null }
        // The switch is searched for inside the ivCode row, since other rows reuse the same switch
        // id.
        find("ivCode")!!.findViewById<SwitchMaterial>(R.id.sSwitch).performClick()
        waitFor { find("vPin") != null }
        // Four taps on the "1" key enter the code. The repeat prompt confirms that the keypad
        // moved on to asking for it a second time.
        repeat(4) { tap("1") }
        waitFor { find(activity.getString(R.string.pin_code_repeat)) != null }
        repeat(4) { tap("1") }
        // Once the code has been typed twice, the keypad closes and the security screen shows
        // again.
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
        // Opening the letter's link with a GET stands for the click in the letter. It must answer
        // 200 before the app shows the confirmed address.
        assertEquals(200, (URL(BackendServer.lastEmailLink("9780001111")).openConnection() as HttpsURLConnection).responseCode)
        waitFor { AppUser.current()?.userData?.email == "vanya@mail.example" }
    }

}

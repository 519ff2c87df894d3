/*
 * Signs in, walks settings → profile → logout → confirmation by tapping each key in turn, then
 * expects the sign-in page (SSOFragment) and no current user.
 */
package com.dalnonor.intouch.ui

import com.dalnonor.intouch.AppTestRunner
import com.dalnonor.intouch.ui.AppDriver.find
import com.dalnonor.intouch.ui.AppDriver.tap
import com.dalnonor.intouch.ui.AppDriver.waitFor
import com.dalnonor.intouch.ui.ssowebview.SSOFragment
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class LogoutTest {

    @Test
    fun logoutFromTheProfileSignsOutAndOpensTheSignInPage() {
        val activity = AppDriver.startSignedIn()
        for (key in listOf("ivSettings", "Профиль", "btnLogout", "Да")) {
            waitFor { find(key) != null }
            tap(key)
        }
        // A resumed SSOFragment is the sign-in page the logout leads to.
        AppDriver.fragment<SSOFragment>(activity)
        assertNull(AppUser.current())
    }
}

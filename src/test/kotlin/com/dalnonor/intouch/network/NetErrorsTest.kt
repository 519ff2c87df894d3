/*
 * Maps backend refusals to the app's BaseNetException subclasses. Real HTTP calls go to the
 * backend server from the stubs package, and an unresolvable host gives a network failure.
 * Hand-written status envelopes are fed straight to parseStatusError. Each error is then passed
 * through groupIfNeed to see which ones keep their identity and which fold into a broader error.
 */
package com.dalnonor.intouch.network

import com.dalnonor.intouch.AppTestRunner
import com.dalnonor.intouch.awaitError
import com.dalnonor.intouch.network.data.BaseNetException
import com.dalnonor.intouch.network.data.CLIENT_NOT_FOUND
import com.dalnonor.intouch.network.data.DEFAULT_ERROR
import com.dalnonor.intouch.network.data.INVALID_PASSWORD
import com.dalnonor.intouch.network.data.NOT_ENOUGH_MONEY
import com.dalnonor.intouch.network.data.NO_NETWORK
import com.dalnonor.intouch.network.data.REFRESHED
import com.dalnonor.intouch.network.data.REFRESHED_WITH_SETTINGS
import com.dalnonor.intouch.network.data.UNAUTHORIZED
import com.dalnonor.intouch.network.data.UNKNOWN
import com.dalnonor.intouch.network.data.groupIfNeed
import com.dalnonor.intouch.network.repository.AuthRepository
import com.dalnonor.intouch.ui.AppDriver.api
import com.dalnonor.intouch.utils.extensions.parseStatusError
import com.dalnonor.intouch.utils.extensions.singleParseStatus
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class NetErrorsTest {

    /**
     * parseStatusError is expected to throw; if it returns, exceptionOrNull is null and the cast
     * fails, which fails the test.
     */
    private fun refusal(json: String) = runCatching { JsonParser.parseString(json).asJsonObject.parseStatusError() }
        .exceptionOrNull() as BaseNetException

    @Test
    fun backendRefusalsBecomeTheirErrors() {
        // api() has none of the app's interceptors, so the refusals come straight from the
        // repository's own parsing.
        val auth = AuthRepository(api())
        // login is a Completable; toSingleDefault turns it into a Single so awaitError can collect
        // the failure.
        val wrongPassword = auth.login("+7 (978) 000-11-11", "Wrong2024", "password").toSingleDefault(Unit).awaitError()
        assertTrue("$wrongPassword", wrongPassword is INVALID_PASSWORD)
        // A wrong password is not regrouped: groupIfNeed hands back the same instance.
        assertSame(wrongPassword, groupIfNeed(wrongPassword as BaseNetException))
        assertTrue(auth.isUserRegister("9781234567").awaitError() is CLIENT_NOT_FOUND)

        // The .invalid top-level domain never resolves, so the request fails before reaching any
        // server and becomes NO_NETWORK, which groups into REFRESHED_WITH_SETTINGS.
        val offline = api("https://offline.invalid/").getFaq().singleParseStatus().awaitError()
        assertTrue(offline is NO_NETWORK)
        assertTrue(groupIfNeed(offline as BaseNetException) is REFRESHED_WITH_SETTINGS)
    }

    @Test
    fun envelopeStatusCodesAndFieldErrors() {
        val fields = refusal(
            """{"status":{"status_code":1005,"status_http":422,"message":"m","description":"d"},
               "data":{"context":{"field":[{"name":"a","description":"A"},{"name":"b","description":"B"}]}}}"""
        )
        // Field errors are joined from their descriptions, not their names: "*" first, then each
        // description followed by "#", so A and B give "*A#B#". The envelope's own message and
        // description are replaced.
        assertEquals("*A#B#", fields.message)
        assertEquals("*A#B#", fields.description)
        // A field-error refusal (status 1005) groups into DEFAULT_ERROR.
        assertTrue(groupIfNeed(fields) is DEFAULT_ERROR)

        // Code 1004 keeps the backend's description for the user and is not regrouped.
        val money = refusal("""{"status":{"status_code":1004,"message":"m","description":"Пополните на 5 ₽"}}""")
        assertTrue(money is NOT_ENOUGH_MONEY)
        assertEquals("Пополните на 5 ₽", money.description)
        assertSame(money, groupIfNeed(money))
        // A status_code of 401 inside the envelope maps to UNAUTHORIZED.
        assertTrue(refusal("""{"status":{"status_code":401,"description":"d"}}""") is UNAUTHORIZED)
        assertTrue(groupIfNeed(UNKNOWN()) is REFRESHED)
    }
}

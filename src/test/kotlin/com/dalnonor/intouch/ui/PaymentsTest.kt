/*
 * Drives the card top-up from the balance's button through to the backend's stored balance, in
 * three outcomes: paid, declined, and paid after a 3-D Secure confirmation. Every test reads the
 * balance for one number before paying, lets the shared pay helper fill in the card form, and then
 * compares the balance again. The paid test goes on to save the top-up as a monthly autopayment
 * and checks its listed charge dates. The 3-D Secure test does the card holder's part itself: it
 * posts the confirmation, reads the bank page's answer and hands the resulting address to the
 * dialog's web client.
 */
package com.dalnonor.intouch.ui

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.dalnonor.intouch.AppTestRunner
import com.dalnonor.intouch.ui.AppDriver.find
import com.dalnonor.intouch.ui.AppDriver.tap
import com.dalnonor.intouch.ui.AppDriver.texts
import com.dalnonor.intouch.ui.AppDriver.type
import com.dalnonor.intouch.ui.AppDriver.waitFor
import com.dalnonor.intouch.ui.authorized.mywintab.payments.PaymentFragment
import com.dalnonor.intouch.ui.main.MainActivity
import java.math.BigDecimal
import java.net.URL
import java.net.URLEncoder
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.net.ssl.HttpsURLConnection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import ru.cloudpayments.sdk.ui.dialogs.ThreeDsDialogFragment
import stubs.backend.BackendServer

/**
 * The card top-up (paid, declined, 3-D Secure) and an autopayment from it, from the program's start
 * against the stand-in backend.
 */
@RunWith(AppTestRunner::class)
class PaymentsTest {

    /**
     * The number both signs in and keys the backend's balance, so the balance each test reads
     * belongs to the account that pays.
     */
    private val phone = "9780001111"

    /**
     * Runs before each test so that balances and autopayments from an earlier test do not carry
     * over into this one.
     */
    @Before
    fun reset() = BackendServer.reset()

    /** Signs in, opens the top-up by card from the balance's button and pays [amount] with [card]. */
    private fun pay(card: String, amount: String = "100"): MainActivity {
        // Each wait comes before its tap because the next screen appears asynchronously. The
        // activity is returned so that the 3-D Secure test can reach the PaymentFragment inside
        // it.
        val activity = AppDriver.startSignedIn(phone)
        waitFor { find("btnReplenish") != null }
        tap("btnReplenish")
        waitFor { find("Банковской картой") != null }
        tap("Банковской картой")
        waitFor { find("etAmount") != null }
        type("etAmount", amount)
        type("etNumber", card)
        type("etDate", "12/30")
        type("etCvv", "123")
        tap("btnNext")
        return activity
    }

    @Test
    fun paidTopUpGrowsBalanceAndBecomesAnAutopayment() {
        val before = BackendServer.balance(phone)
        pay("4242 4242 4242 4242")
        waitFor { find("Баланс пополнен") != null }
        // compareTo is used instead of equals because BigDecimal.equals also compares scale: 200
        // and 200.00 are unequal by equals, yet compareTo gives 0.
        assertEquals(0, (before + BigDecimal(100)).compareTo(BackendServer.balance(phone)))

        // the paid top-up, repeated monthly
        tap("Подключить автоплатёж")
        waitFor { find("btnSave") != null }
        type("etDescription", "Связь маме")
        tap("btnSave")
        // Waiting for the save button to disappear makes sure the save has finished and the form
        // has closed before the autopayment list opens.
        waitFor { find("btnSave") == null }
        tap("btnAutopayments")
        waitFor { find("Связь маме") != null }
        assertTrue(texts().contains("Автоплатёж за связь"))
        // each next charge is still to come, the seed's monthly one too
        val dates = DateTimeFormatter.ofPattern("dd MMMM yyyy")
        // Each "Дата списания: …" line is parsed after its colon with month names in the default
        // locale. No date may fall before today, and this holds for the autopayment already in the
        // backend's data as well.
        assertTrue(texts().filter { it.startsWith("Дата списания:") }.all { !LocalDate.parse(it.substringAfter(": "), dates).isBefore(LocalDate.now()) })
    }


    @Test
    fun declinedCardIsRefusedAndNothingIsPaid() {
        val before = BackendServer.balance(phone)
        pay("4000 0000 0000 0002")
        waitFor { find("Недостаточно средств на карте") != null }
        // The balance is unchanged, so plain equality is enough here and no scale difference can
        // arise.
        assertEquals(before, BackendServer.balance(phone))
        assertFalse(texts().contains("Баланс пополнен"))
    }

    @Test
    fun threeDsPaymentIsPaidOnceTheHolderConfirms() {
        val before = BackendServer.balance(phone)
        val activity = pay("4000 0000 0000 3220", amount = "250")
        var dialog: ThreeDsDialogFragment? = null
        val payment = AppDriver.fragment<PaymentFragment>(activity)
        // The dialog sits in PaymentFragment's child fragment manager under the tag "3DS". The
        // lambda assigns it and returns whether it was found, so the wait stops as soon as it
        // exists.
        waitFor { dialog = payment.childFragmentManager.findFragmentByTag("3DS") as? ThreeDsDialogFragment; dialog != null }
        // No money moves until the holder confirms, so the balance must still equal its earlier
        // value.
        assertEquals(before, BackendServer.balance(phone))

        // the card holder confirms on the bank's page, which opens TermUrl with MD and PaRes
        val args = dialog!!.requireArguments()
        // The form carries the dialog's PaReq and MD, the term address and the decision. Every
        // value is URL-encoded and the pairs are joined with "&".
        val form = mapOf("PaReq" to args.getString("pa_req"), "MD" to args.getString("md"),
            "TermUrl" to ThreeDsDialogFragment.TERM_URL, "decision" to "confirm")
            .entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
        // Setting doOutput makes the connection send the form as a POST to the bank's confirm
        // address. The answer page is read back as a string.
        val page = (URL(args.getString("acs_url") + "/confirm").openConnection() as HttpsURLConnection).run {
            doOutput = true
            outputStream.use { it.write(form.toByteArray()) }
            inputStream.use { String(it.readBytes()) }
        }
        // Pulls the value attribute of the named input out of the answer page. The !! fails the
        // test if the field is missing.
        val value = { name: String -> Regex("name=\"$name\" value=\"([^\"]*)\"").find(page)!!.groupValues[1] }
        // Rebuilds the address the bank's page would open: the term address with MD and PaRes as
        // query parameters.
        val term = Uri.parse(ThreeDsDialogFragment.TERM_URL).buildUpon()
            .appendQueryParameter("MD", value("MD")).appendQueryParameter("PaRes", value("PaRes")).build()
        val webView = dialog!!.requireView() as WebView
        // A WebView here loads no real pages, so the dialog's own client is given the term address
        // as a main-frame GET, just as if the page had navigated there.
        webView.webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = term
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        waitFor { find("Баланс пополнен") != null }
        // The 3-D Secure payment was for 250, so the balance must have grown by exactly that
        // amount.
        assertEquals(0, (before + BigDecimal(250)).compareTo(BackendServer.balance(phone)))
    }
}

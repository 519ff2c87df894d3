/*
 * Drives whole payments through the SDK's screens, as Shopper and a MerchantActivity do, against
 * PayServer. Each test opens the shop, starts the payment activity and signs in with a token that
 * picks the server's user. It then waits on views, since the SDK loads in the background. pay or
 * finish ends the flow and leaves the outcome in shop.result, which the tests compare with what
 * PayServer recorded.
 */
package com.yandex.pay.core

import android.app.Activity
import android.app.Application
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.dalnonor.intouch.AppTestRunner
import com.yandex.pay.core.data.CardNetwork
import com.yandex.pay.core.data.ValidationResult
import com.yandex.pay.example.MerchantActivity
import com.yandex.pay.example.Shopper
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.pay.PayServer

/**
 * The payment SDK's jobs, driven as a merchant's app and its shopper drive them, against the
 * stand-in backends.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class PaymentFlowTest {

    @Test
    fun paysWithSavedCard() {
        val shop = Shopper.openShop()
        val payment = Shopper.startPayment(shop)
        Shopper.signIn(payment, "token-ivan")
        pay(shop, payment)

        // The cast fails the test if the flow ended in anything but success.
        val result = shop.result as YandexPayResult.Success
        assertEquals("1111", result.lastFourDigits)
        assertEquals(CardNetwork.VISA, result.cardNetwork)
        // The token in the result matches exactly one payment the server recorded, made for user
        // 1001 with amount 990.00.
        val made = PayServer.payments.single { it.token == result.paymentToken.value }
        assertEquals("1001" to "990.00", made.uid to made.amount)
    }

    @Test
    fun bindsNewCardRefusingBadNumber() {
        val payment = signedIn("token-maria")
        payment.findViewById<View>(R.id.yandexpay_card_item).performClick()
        // Clicking the card item opens the new-card form, and the number field exists only once
        // the form is shown.
        Shopper.waitUntil { payment.findViewById<View?>(R.id.yandexpay_pan_input_text) != null }

        enterCard(payment, "4111111111111112", "12/30", "123")
        // A refused binding shows this error and leaves the user with no card on the server.
        val error = payment.findViewById<TextView>(R.id.yandexpay_error_text)
        Shopper.waitUntil { error.visibility == View.VISIBLE }
        assertEquals("Не удалось привязать карту", error.text.toString())
        assertTrue(PayServer.users.single { it.uid == "1002" }.cards.isEmpty())

        // The bind button must be enabled again before the second card can be entered.
        Shopper.waitUntil { payment.findViewById<View>(R.id.yandexpay_bind_card_button).isEnabled }
        enterCard(payment, "2200000000000004", "01/31", "456")
        // The card binds, and the card item then carries the new card's title.
        Shopper.waitUntil { cardTitle(payment) == "Карта Мир" }
        assertEquals(listOf("2200000000000004"), PayServer.users.single { it.uid == "1002" }.cards.map { it.bankCard.number })
    }

    @Test
    fun bindsThreeDsCardAfterConfirmationAndPays() {
        val shop = Shopper.openShop()
        val payment = Shopper.startPayment(shop)
        Shopper.signIn(payment, "token-olga")
        // With no card yet the item is titled as a new card, and clicking it opens the form.
        Shopper.waitUntil { cardTitle(payment) == "Новая карта" }
        payment.findViewById<View>(R.id.yandexpay_card_item).performClick()
        Shopper.waitUntil { payment.findViewById<View?>(R.id.yandexpay_pan_input_text) != null }
        enterCard(payment, "5555555555554444", "11/29", "321")

        var page: String? = null
        // This card needs a confirmation page; the test waits until the WebView was told to load
        // it and keeps its URL.
        Shopper.waitUntil {
            page = payment.findViewById<WebView?>(R.id.yandexpay_webview)?.let { shadowOf(it).lastLoadedUrl }
            page != null
        }
        (URL(page).openConnection() as HttpsURLConnection).run {
            // Robolectric's WebView does not run the page, so the test posts the code to it
            // directly and expects 200 from the server.
            doOutput = true
            outputStream.use { it.write("code=4242".toByteArray()) }
            assertEquals(200, responseCode)
        }
        // The card shows up as bound only after the confirmation.
        Shopper.waitUntil { cardTitle(payment) == "Карта Mastercard" }
        pay(shop, payment)

        val result = shop.result as YandexPayResult.Success
        assertEquals("4444" to CardNetwork.MASTERCARD, result.lastFourDigits to result.cardNetwork)
    }

    @Test
    fun refusedOrderFinishesWithValidationFailure() {
        val shop = Shopper.openShop()
        // An amount of 0.00 is refused, and finish ends the flow without any checkout click.
        shop.details = MerchantActivity.orderDetails(amount = "0.00")
        val payment = Shopper.startPayment(shop)
        Shopper.signIn(payment, "token-ivan")
        Shopper.finish(shop, payment)

        assertEquals(YandexPayResult.Failure.Validation(ValidationResult.INVALID_AMOUNT), shop.result)
    }

    private fun signedIn(token: String): Activity {
        val payment = Shopper.startPayment(Shopper.openShop())
        Shopper.signIn(payment, token)
        // An absent or empty title means the cards have not loaded yet.
        Shopper.waitUntil { cardTitle(payment) != null && cardTitle(payment) != "" }
        return payment
    }

    /**
     * Clicks checkout once it is enabled, then hands over to finish, which leaves the outcome in
     * shop.result.
     */
    private fun pay(shop: MerchantActivity, payment: Activity) {
        Shopper.waitUntil { Shopper.checkoutEnabled(payment) }
        payment.findViewById<View>(R.id.yandexpay_checkout_button).performClick()
        Shopper.finish(shop, payment)
    }

    private fun enterCard(payment: Activity, number: String, date: String, cvn: String) {
        payment.findViewById<EditText>(R.id.yandexpay_pan_input_text).setText(number)
        payment.findViewById<EditText>(R.id.yandexpay_expiration_date_input_text).setText(date)
        payment.findViewById<EditText>(R.id.yandexpay_cvn_input_text).setText(cvn)
        // The bind button is clicked only after all three fields are filled and it has become
        // enabled.
        Shopper.waitUntil { payment.findViewById<View>(R.id.yandexpay_bind_card_button).isEnabled }
        payment.findViewById<View>(R.id.yandexpay_bind_card_button).performClick()
    }

    /**
     * Gives null while there is no card item, which the callers' waits allow for.
     */
    private fun cardTitle(payment: Activity): String? =
        payment.findViewById<View?>(R.id.yandexpay_card_item)?.findViewById<TextView>(R.id.yandexpay_card_title)?.text?.toString()
}

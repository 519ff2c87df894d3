/*
 * Checks what the pay button shows at widths 400, 280 and 200. It looks first before sign-in, then
 * in a new MerchantActivity after a signed-in payment was cancelled. Shopper.texts reads the
 * button's texts, and visible checks one child view.
 */
package com.yandex.pay.core

import android.app.Application
import android.view.View
import com.dalnonor.intouch.AppTestRunner
import com.yandex.pay.core.ui.YandexPayButton
import com.yandex.pay.example.MerchantActivity
import com.yandex.pay.example.Shopper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * The pay button: plain before the shopper signs in; afterwards their last card, their avatar and the
 * merchant's cashback, as much as its width allows.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class YandexPayButtonTest {

    @Test
    fun showsCardAvatarAndCashbackAsWidthAllows() {
        val shop = Shopper.openShop()
        layout(shop.button, 400)
        // Before sign-in the button shows the plain label and the full cashback text.
        Shopper.waitUntil { Shopper.texts(shop.button).size == 2 }
        assertEquals(listOf("Оплатить с", "{icon} 5% вернётся баллами Плюса"), Shopper.texts(shop.button))

        val payment = Shopper.startPayment(shop)
        Shopper.signIn(payment, "token-ivan")
        Shopper.waitUntil { Shopper.checkoutEnabled(payment) }
        // Going back from the payment screen cancels it, and the shop receives Cancelled.
        payment.onBackPressed()
        Shopper.finish(shop, payment)
        assertEquals(YandexPayResult.Cancelled, shop.result)

        // A new shop activity shows the card of the user who signed in before, along with the
        // avatar.
        val button = Robolectric.buildActivity(MerchantActivity::class.java).setup().get().button
        layout(button, 400)
        Shopper.waitUntil { visible(button, R.id.yandexpay_avatar) && Shopper.texts(button).size == 2 }
        assertEquals(listOf("•• 1111", "{icon} 5% вернётся баллами Плюса"), Shopper.texts(button))
        assertEquals(listOf(true, true), listOf(R.id.yandexpay_logo, R.id.yandexpay_card_number).map { visible(button, it) })

        // At 280 the avatar is hidden and the cashback text is cut to its percentage.
        layout(button, 280)
        assertEquals(listOf("•• 1111", "{icon} 5%"), Shopper.texts(button))
        assertEquals(false, visible(button, R.id.yandexpay_avatar))

        // At 200 only the logo and the short cashback remain, and the card number text is gone.
        layout(button, 200)
        assertEquals(listOf("{icon} 5%"), Shopper.texts(button))
        assertEquals(true, visible(button, R.id.yandexpay_logo))
    }

    /** Gives the button a width in the merchant's layout and lets the window lay it out and draw it. */
    private fun layout(button: YandexPayButton, width: Int) {
        button.layoutParams = button.layoutParams.apply { this.width = width }
        repeat(3) { Shopper.idle() }
    }

    private fun visible(button: View, id: Int) = button.findViewById<View>(id).visibility == View.VISIBLE
}

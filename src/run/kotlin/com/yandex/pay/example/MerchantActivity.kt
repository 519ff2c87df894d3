/*
 * A minimal checkout screen: one full-width pay button that launches the payment SDK's contract
 * with the current order and stores what comes back in result. orderDetails builds the order from
 * the companion's merchant, which Shopper in PayExample also passes to the SDK when it initializes
 * it.
 */
package com.yandex.pay.example

import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import com.yandex.pay.core.OpenYandexPayContract
import com.yandex.pay.core.YandexPayResult
import com.yandex.pay.core.data.Amount
import com.yandex.pay.core.data.Merchant
import com.yandex.pay.core.data.MerchantId
import com.yandex.pay.core.data.Order
import com.yandex.pay.core.data.OrderDetails
import com.yandex.pay.core.data.OrderID
import com.yandex.pay.core.data.PaymentMethod
import com.yandex.pay.core.data.XPlat_PaymentMethod
import com.yandex.pay.core.ui.YandexPayButton
import com.yandex.xplat.yandex.pay.AuthMethods
import com.yandex.xplat.yandex.pay.CardNetworks
import com.yandex.xplat.yandex.pay.PaymentMethodTypes

/**
 * A merchant's checkout screen, as an app would write it: the pay button launches the payment for
 * the order and keeps the result.
 */
class MerchantActivity : ComponentActivity() {

    lateinit var button: YandexPayButton
    /**
     * Read when the button is clicked, so replacing it beforehand, for example with
     * orderDetails("10.00"), changes the order that is launched.
     */
    var details: OrderDetails = orderDetails()
    var result: YandexPayResult? = null

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started; the callback overwrites result with each payment's outcome.
     */
    private val payment = registerForActivityResult(OpenYandexPayContract()) { result = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        button = YandexPayButton(this)
        button.setOnClickListener { payment.launch(details) }
        // -1 is MATCH_PARENT for the width; the height is 160 px.
        setContentView(LinearLayout(this).apply { addView(button, LinearLayout.LayoutParams(-1, 160)) })
    }

    companion object {
        val merchant = Merchant(MerchantId.from("shop-1"), "Магазин «Ромашка»", "https://shop.example")

        /**
         * Each call builds a new order with the same order ID, label and card settings; only the
         * amount string varies, "990.00" by default.
         */
        fun orderDetails(amount: String = "990.00"): OrderDetails = OrderDetails.builder()
            .setMerchant(merchant)
            .setOrder(Order(OrderID.from("order-17"), Amount.from(amount), label = "Чайник"))
            .setPaymentMethods(
                listOf(
                    PaymentMethod.from(
                        XPlat_PaymentMethod(
                            allowedAuthMethods = listOf(AuthMethods.PAN_ONLY),
                            type = PaymentMethodTypes.CARD,
                            gateway = "payture",
                            allowedCardNetworks = listOf(CardNetworks.VISA, CardNetworks.MASTERCARD, CardNetworks.MIR),
                            gatewayMerchantId = "shop-1-gateway",
                        )
                    )
                )
            )
            .build()
    }
}

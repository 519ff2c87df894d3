/*
 * Drives one payment end to end on Robolectric's main looper. pay runs the steps in order and
 * prints the button text, the payment screen's texts and the final result. Shopper plays the user
 * and the system: it starts the activities that Robolectric only records, answers the sign-in
 * request and returns the payment activity's result to the shop. Each step needs the one before:
 * startPayment needs a set-up shop, signIn needs the payment activity, and finish needs the intent
 * that startPayment saved in started. Work posted to the main thread advances only while waitUntil
 * idles the looper.
 */
package com.yandex.pay.example

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.dalnonor.intouch.AppTestRunner
import com.yandex.authsdk.YandexAuthSdk
import com.yandex.pay.core.R
import com.yandex.pay.core.YandexPayEnvironment
import com.yandex.pay.core.YandexPayLib
import com.yandex.pay.core.YandexPayLibConfig
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The payment SDK in use, against the stand-in backends: the merchant's app sets the SDK up, shows
 * the pay button and launches the payment; the shopper signs in (the sign-in service hands back
 * their token), pays with their saved card, and the app prints the result.
 * Run: mvn -q test -Dtest=PayExample
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class PayExample {

    @Test
    fun pay() {
        val shop = Shopper.openShop()
        println("Кнопка: " + Shopper.texts(shop.button).joinToString(" "))
        val payment = Shopper.startPayment(shop)
        Shopper.signIn(payment, "token-ivan")
        // The checkout button may be missing or disabled until the SDK has processed the sign-in,
        // so this polls before clicking.
        Shopper.waitUntil { Shopper.checkoutEnabled(payment) }
        println("Экран оплаты: " + Shopper.texts(payment.findViewById(R.id.yandexpay_container)).joinToString(" | "))
        payment.findViewById<View>(R.id.yandexpay_checkout_button).performClick()
        Shopper.finish(shop, payment)
        println("Результат оплаты: ${shop.result}")
    }
}

/**
 * What the shopper and the system do around the SDK: open the shop, tap, sign in, wait.
 */
object Shopper {

    fun openShop(): MerchantActivity {
        YandexPayLib.initialize(
            RuntimeEnvironment.getApplication(),
            YandexPayLibConfig(MerchantActivity.merchant, YandexPayEnvironment.SANDBOX, logging = false)
        )
        // setup() creates, starts and resumes the activity, so onCreate has already built button.
        return Robolectric.buildActivity(MerchantActivity::class.java).setup().get()
    }

    /**
     * Taps the pay button and starts the activity it asked for, as the system would.
     */
    fun startPayment(shop: MerchantActivity): Activity {
        shop.button.performClick()
        // Robolectric records startActivityForResult without starting anything; this takes the
        // recorded intent off its queue.
        val intent = shadowOf(shop).nextStartedActivityForResult.intent
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val controller: ActivityController<Activity> = Robolectric.buildActivity(activityClass, intent).setup()
        // The intent is kept so finish can deliver the result under the same request.
        return controller.get().also { started[it] = intent }
    }

    /**
     * Answers the SDK's sign-in request as the sign-in service does once the user has signed in.
     */
    fun signIn(payment: Activity, token: String) {
        var request: Intent? = null
        // Polls until the payment activity asks for another activity, and keeps the intent of that
        // request.
        waitUntil { shadowOf(payment).nextStartedActivityForResult?.intent?.also { request = it } != null }
        shadowOf(payment).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(YandexAuthSdk.EXTRA_TOKEN, token))
    }

    fun checkoutEnabled(payment: Activity): Boolean =
        payment.findViewById<View?>(R.id.yandexpay_checkout_button)?.isEnabled == true

    /**
     * Waits for the payment screen to close and hands its result back to the shop, as the system does.
     */
    fun finish(shop: MerchantActivity, payment: Activity) {
        // isFinishing turns true once the payment activity calls finish(); its shadow has then
        // recorded the result code and data.
        waitUntil { payment.isFinishing }
        val shadow = shadowOf(payment)
        shadowOf(shop).receiveResult(started.getValue(payment), shadow.resultCode, shadow.resultIntent)
    }

    /** Runs the main thread, with its clock, until condition holds; fails after 20 s. */
    fun waitUntil(condition: () -> Boolean) {
        // The deadline uses real time. Each turn advances the looper's clock by 50 ms, running the
        // tasks that fall due, then sleeps 10 ms so other threads can post their work.
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Runs what is due on the main thread now and in the next 100 ms. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The visible texts under view, in layout order. */
    fun texts(view: View): List<String> = when {
        // An invisible or gone view hides its whole subtree.
        view.visibility != View.VISIBLE -> emptyList()
        // Buttons are TextViews, so their labels are included; blank texts are skipped.
        view is android.widget.TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Weak keys let a payment activity's entry be dropped once nothing else refers to it. getValue
     * in finish throws for an activity that was not started through startPayment.
     */
    private val started = java.util.WeakHashMap<Activity, Intent>()
}

package com.dalnonor.intouch.push

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalnonor.intouch.AppTestRunner
import com.dalnonor.intouch.R
import com.dalnonor.intouch.control.SnackBarView
import com.dalnonor.intouch.ui.authorized.mywintab.payments.PaymentFragment
import com.dalnonor.intouch.ui.main.MainActivity
import com.dalnonor.intouch.ui.push.PushDetailFragment
import com.dalnonor.intouch.ui.unauthorized.login.bypassword.LoginByPasswordFragment
import com.dalnonor.intouch.widget.Widget3x1Purple
import com.dalnonor.intouch.widget.WidgetSettingsActivity
import com.google.firebase.messaging.RemoteMessage
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer

/**
 * Push notifications and home-screen widgets, delivered as Android hands them to the running app.
 */
@RunWith(AppTestRunner::class)
class PushWidgetTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        BackendServer.reset()
    }

    @Test
    fun aPushWithAScreenKeyShowsTheNotificationThatOpensItsScreen() {
        val controller = login()
        // the app in the background: the push goes to the notification tray
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(emptyList())
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .setData(mapOf("title" to "Пополните счёт", "body" to "Баланс меньше 100 ₽", "screen_key" to "pay", "id" to "7"))
            .build()
        Robolectric.buildService(MyFirebaseMessagingService::class.java).get().onMessageReceived(message)

        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Пополните счёт", shadowOf(notification).contentTitle)
        assertEquals(app.getString(R.string.default_notification_channel_id), notification.channelId)
        val pending = shadowOf(notification.contentIntent)
        assertTrue(pending.flags and PendingIntent.FLAG_IMMUTABLE != 0)

        controller.newIntent(pending.savedIntent); settle()
        val detail = controller.get().top<PushDetailFragment>()
        assertEquals("Баланс меньше 100 ₽", detail.requireView().findViewById<TextView>(R.id.tvBody).text.toString())
        detail.requireView().findViewById<View>(R.id.btnOpen).performClick(); settle(2)
        controller.get().top<PaymentFragment>()
    }

    @Test
    fun aPushInTheForegroundShowsTheBannerThatOpensThePush() {
        val controller = login()
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .setData(mapOf("title" to "Новый тариф", "body" to "Посмотрите новые тарифы", "screen_key" to "allTariff"))
            .build()
        Robolectric.buildService(MyFirebaseMessagingService::class.java).get().onMessageReceived(message); settle()

        views(controller.get().window.decorView).filterIsInstance<SnackBarView>().single()
            .findViewById<View>(R.id.clContent).performClick(); settle()
        controller.newIntent(shadowOf(app).nextStartedActivity); settle()
        val detail = controller.get().top<PushDetailFragment>()
        assertEquals("Новый тариф", detail.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun aNewPushTokenIsRegisteredWithTheBackend() {
        login()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).get()
        service.onNewToken("")
        service.onNewToken("token-1"); settle(2)
        assertEquals(listOf("token-1"), BackendServer.pushTokens(USER).values.toList())
    }

    @Test
    fun aWidgetShowsTheChosenUsersBalanceAndItsReplenishOpensThePayment() {
        val controller = login()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(Widget3x1Purple::class.java, R.layout.widget_balance)
        val settings = Robolectric.buildActivity(WidgetSettingsActivity::class.java,
            Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get()
        settle()
        settings.findViewById<RecyclerView>(R.id.rvUsers).getChildAt(0).performClick(); settle(2)
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)

        val widget = widgets.getViewFor(id)
        assertEquals("461,72 ₽", widget.findViewById<TextView>(R.id.tvBalance).text.toString())
        widget.findViewById<View>(R.id.btnReplenish).performClick()
        controller.newIntent(shadowOf(app).nextStartedActivity); settle(2)
        controller.get().top<PaymentFragment>()
    }

    /** Starts the app as its icon does and logs the seed user in. */
    private fun login(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        settle(4)
        controller.get().findViewById<View>(R.id.btnLogin).performClick(); settle()
        controller.get().top<LoginByPasswordFragment>().presenter.loginPressed(USER, PASSWORD)
        settle(4)
        return controller
    }

    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    private inline fun <reified F : Fragment> MainActivity.top(): F =
        supportFragmentManager.findFragmentById(R.id.container) as F

    private fun settle(seconds: Int = 1) {
        val end = System.nanoTime() + Duration.ofSeconds(seconds.toLong()).toNanos()
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (System.nanoTime() < end)
    }

    private companion object {
        const val USER = "9780001111"
        const val PASSWORD = "Parol2024"
    }
}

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
import com.dalnonor.intouch.widget.Widget3x1Purple
import com.dalnonor.intouch.widget.WidgetSettingsActivity
import com.google.firebase.messaging.RemoteMessage
import com.dalnonor.intouch.awaitDone
import com.dalnonor.intouch.di.module.NetworkModule
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.repository.AuthRepository
import com.github.terrakok.cicerone.Router
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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
    fun aPushInTheBackgroundPostsItsNotification() {
        login()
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
    }

    @Test
    fun aWidgetShowsTheChosenUsersBalance() {
        login()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(Widget3x1Purple::class.java, R.layout.widget_balance)
        val settings = Robolectric.buildActivity(WidgetSettingsActivity::class.java,
            Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get()
        settle()
        settings.findViewById<RecyclerView>(R.id.rvUsers).getChildAt(0).performClick(); settle(2)
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)

        val widget = widgets.getViewFor(id)
        assertEquals("461,72 ₽", widget.findViewById<TextView>(R.id.tvBalance).text.toString())
    }

    /**
     * Logs [phone] in with the app's own login request against the stand-in, then starts the app as its icon
     * does and opens the main screen, as the splash screen does for a stored user.
     */
    private fun login(phone: String = USER, password: String = PASSWORD): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        val network = NetworkModule()
        val api = network.provideApi(network.provideRetrofit(network.provideOkHttpClient(app, network.provideAuthInterceptor(app, Router()))))
        AuthRepository(api).login(phone, password, "password").awaitDone()
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        controller.get().router.newRootScreen(Screens.authorizedMainScreen())
        settle(3)
        return controller
    }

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

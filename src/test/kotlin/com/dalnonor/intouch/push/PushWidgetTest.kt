/*
 * Drives push messages and home-screen widgets through the Android entry points. A data message
 * goes to the messaging service. A notification's PendingIntent is sent. A widget is created on
 * Robolectric's AppWidgetManager and configured through its settings activity. Every intent that
 * results is replayed into MainActivity, either by building a new activity or through onNewIntent.
 * Each test starts from a reset backend. inFront sets the process importance that decides between
 * a system notification and an in-app banner.
 */
package com.dalnonor.intouch.push

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dalnonor.intouch.AppTestRunner
import com.dalnonor.intouch.R
import com.dalnonor.intouch.ui.AppDriver
import com.dalnonor.intouch.ui.AppDriver.find
import com.dalnonor.intouch.ui.AppDriver.tap
import com.dalnonor.intouch.ui.AppDriver.waitFor
import com.dalnonor.intouch.ui.authorized.mywintab.payments.PaymentFragment
import com.dalnonor.intouch.ui.authorized.supporttab.faq.FaqFragment
import com.dalnonor.intouch.ui.main.MainActivity
import com.dalnonor.intouch.ui.push.PushDetailFragment
import com.dalnonor.intouch.ui.authorized.mywintab.MyWinFragment
import com.dalnonor.intouch.widget.Widget3x1Purple
import com.dalnonor.intouch.widget.WidgetSettingsActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation
import stubs.backend.BackendServer

/**
 * Push notifications and home-screen widgets, from the program's start: a message handed to the
 * app's messaging service as Firebase does, a widget placed on Robolectric's widget manager, and the
 * intents they start delivered to MainActivity as Android does.
 */
@RunWith(AppTestRunner::class)
class PushWidgetTest {

    /**
     * A getter, so each use reads the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so data changed by an earlier test on the shared backend is back to
     * its reset state.
     */
    @Before
    fun reset() = BackendServer.reset()

    /** The app's process in the foreground or not, as Android ranks it. */
    private fun inFront(front: Boolean) = shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(
        listOf(RunningAppProcessInfo().apply {
            processName = app.packageName
            importance = if (front) RunningAppProcessInfo.IMPORTANCE_FOREGROUND else RunningAppProcessInfo.IMPORTANCE_CACHED
        })
    )

    /**
     * Each call builds a fresh service and gives it a message that has only a data map made from
     * the pairs.
     */
    private fun receive(vararg data: Pair<String, String>) = Robolectric.buildService(MyFirebaseMessagingService::class.java).get()
        .onMessageReceived(RemoteMessage.Builder("intouch@fcm.googleapis.com").setData(mapOf(*data)).build())

    /** The intent started last, by the app or a PendingIntent. */
    private fun started(): Intent = generateSequence { shadowOf(app).nextStartedActivity }.last()

    @Test
    fun backgroundPushNotificationOpensItsScreen() {
        // Signs in so the process holds a user, then finishes the activity so no screen of the app
        // is open when the push arrives.
        AppDriver.startSignedIn().finish()
        inFront(false)
        receive("title" to "Пополните счёт", "body" to "Баланс меньше 100 ₽", "screen_key" to "pay", "id" to "7")
        // single() also fails if the push produced more than one notification.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Пополните счёт", notification.extras.getString(Notification.EXTRA_TITLE))

        // Sending the PendingIntent records its activity intent, which started() then reads.
        notification.contentIntent.send()
        // the app was left and its process keeps the user: a new MainActivity takes the intent
        val activity = Robolectric.buildActivity(MainActivity::class.java, started()).setup().get()
        // Waits until PaymentFragment is resumed, the screen of the "pay" screen_key.
        AppDriver.fragment<PaymentFragment>(activity)
        // a later intent without a push (the launcher's, a widget's) does not open that push again
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(activity, Intent(app, MainActivity::class.java))
        // Runs the work onNewIntent posted before the fragment tree is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // Searches child fragments too, so a PushDetailFragment nested in a tab is not missed.
        assertTrue(AppDriver.fragments(activity.supportFragmentManager.fragments).none { it is PushDetailFragment })
    }

    @Test
    fun foregroundPushBannerOpensThePushAndItsScreen() {
        val activity = AppDriver.startSignedIn()
        inFront(true)
        // With the process in front the push shows as a banner inside the activity, found and
        // tapped by its title.
        receive("title" to "Ответы на вопросы", "body" to "Всё о связи", "screen_key" to "FAQ", "id" to "8")
        waitFor { find("Ответы на вопросы") != null }
        tap("Ответы на вопросы")
        // MainActivity is singleTask: the banner's intent comes back to it
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(activity, started())
        AppDriver.fragment<PushDetailFragment>(activity)
        // The detail's open button goes on to the screen named by screen_key, here the FAQ.
        tap("btnOpen")
        AppDriver.fragment<FaqFragment>(activity)
        // opened inside the My tab, as a deep link opens it: back returns to the tab
        activity.onBackPressed()
        // Back must first remove the FAQ before the My tab can be resumed again.
        waitFor { AppDriver.fragments(activity.supportFragmentManager.fragments).none { it is FaqFragment } }
        AppDriver.fragment<MyWinFragment>(activity)
    }

    @Test
    fun placedWidgetShowsTheChosenUsersBalanceAndOpensThePayment() {
        // A signed-in user must exist, since the settings activity offers the stored users to
        // choose from.
        val activity = AppDriver.startSignedIn()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // Robolectric creates the widget's id and holds an inflated view of the given layout for
        // it.
        val id = widgets.createWidget(Widget3x1Purple::class.java, R.layout.widget_balance)
        val settings = Robolectric.buildActivity(WidgetSettingsActivity::class.java,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get()
        // Picks the signed-in user by the full name shown in the list.
        tap("Иванов Иван Иванович")
        // RESULT_OK tells the host to keep the widget; any other result would cancel placing it.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
        val widget = widgets.getViewFor(id)
        // Reads the same view object again on every pass, so the wait relies on the manager
        // applying later RemoteViews updates to it; the balance comes from the backend.
        waitFor { widget.findViewById<TextView>(R.id.tvBalance).text.toString() == "761,72 ₽" }

        widget.findViewById<View>(R.id.btnReplenish).performClick()
        // The replenish button's PendingIntent is delivered to the running activity, as for a
        // singleTask activity.
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(activity, started())
        AppDriver.fragment<PaymentFragment>(activity)
    }
}

package com.dalnonor.intouch

import android.content.ContextWrapper
import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Instrumentation
import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.dalnonor.intouch.push.MyFirebaseMessagingService
import com.dalnonor.intouch.ui.main.MainActivity
import com.dalnonor.intouch.widget.WidgetController
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.chat.ChatServer
import org.robolectric.shadows.ShadowInstrumentation
import org.xmlpull.v1.XmlPullParser

/**
 * The program's start: the stand-in servers (AppTestRunner starts them), then MainActivity in the App
 * application under Robolectric, as the launcher icon starts it (or with a deep link, -Dapp.data=<uri>).
 * A person then drives it, one action a line from standard input, or from -Dapp.actions (separated by
 * ";"): `tap <id or text>`, `type <id> <text>`, `back`, `wait <seconds>`, `quit`. After the start and
 * each action it prints the texts on the screen (with the views' ids) and writes target/run/screen-N.png.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RunApp {

    private var shot = 0

    /** MainActivity as it runs now: a notification or a widget may start a new one. */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @Test
    fun run() {
        val intent = Intent(Intent.ACTION_MAIN)
        System.getProperty("app.data")?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle(Duration.ofSeconds(4))
        show("start")
        val actions = System.getProperty("app.actions")?.split(";")?.asSequence()
            ?: generateSequence { print("> "); System.out.flush(); readLine() }
        for (line in actions.map { it.trim() }.filter { it.isNotEmpty() }) {
            val (verb, rest) = (line.split(" ", limit = 2) + "").let { it[0] to it[1].trim() }
            when (verb) {
                "push" -> push(rest)
                // `tap notification` before `tap`: a notification is no view of the app
                "tap".takeIf { rest == "notification" } -> tapNotification()
                "widget" -> placeWidget(rest)
                "quit" -> break
                "back" -> activity.onBackPressed()
                "restart" -> {
                    controller.pause().stop().destroy()
                    // the system closes an ended activity's dialogs and sheets with it
                    windows().filter { w -> generateSequence(w.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity } }
                        .forEach { WindowManagerGlobal.getInstance().removeView(it, true) }
                    controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
                    settle(Duration.ofSeconds(3))
                }
                "wait" -> settle(Duration.ofMillis(((rest.toDoubleOrNull() ?: 1.0) * 1000).toLong()))
                "tap" -> find(rest)?.let { clickable(it).performClick() } ?: println("no view \"$rest\"")
                // the chat operator's side (the chat stand-in): his typing, then his answer
                "operator" -> runCatching {
                    if (rest == "typing") ChatServer.operatorTypes(true)
                    else { ChatServer.operatorTypes(false); ChatServer.operatorSays(rest) }
                }.onFailure { println("operator: ${it.message} (open the chat first)") }
                "type" -> {
                    val (id, text) = (rest.split(" ", limit = 2) + "").let { it[0] to it[1] }
                    (find(id) as? EditText)?.setText(text) ?: println("no field \"$id\"")
                }
                else -> println("actions: tap <id or text>, type <id> <text>, back, wait <seconds>, quit")
            }
            settle(Duration.ofSeconds(1))
            show(line)
        }
        controller.pause().stop().destroy()
    }

    /** Lets the main looper and the app's background work (network, timers) run for [time]. */
    private fun settle(time: Duration) {
        val end = System.nanoTime() + time.toNanos()
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        } while (System.nanoTime() < end)
    }

    /** The windows on the screen, bottom first (the activity, then dialogs and sheets). */
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().let { wm ->
        wm.viewRootNames.mapNotNull { wm.getRootView(it) }.filter { it.isShown }
    }

    private fun views(root: View): Sequence<View> = sequence {
        if (root.visibility != View.VISIBLE) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    private fun idName(v: View) =
        if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    /** The view with that id, else the one showing that text, in the topmost window that has it. */
    private fun find(key: String): View? = windows().asReversed().firstNotNullOfOrNull { w ->
        views(w).firstOrNull { idName(it) == key } ?: views(w).firstOrNull { (it as? TextView)?.text?.toString() == key }
    }

    private fun clickable(v: View): View {
        var view = v
        while (!view.isClickable && view.parent is View) view = view.parent as View
        return if (view.isClickable) view else v
    }

    private fun show(title: String) {
        println("---- $title ----")
        for (w in windows()) for (v in views(w)) {
            val text = (v as? TextView)?.let { it.text?.toString()?.ifEmpty { it.hint?.let { h -> "($h)" } } }
            if (!text.isNullOrBlank()) println("  " + text.replace("\n", " ") + (idName(v)?.let { "  #$it" } ?: ""))
        }
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
        for (w in windows()) {
            if (w.width == 0) {
                w.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
                w.layout(0, 0, w.measuredWidth, w.measuredHeight)
            }
            // a sheet at the bottom, a dialog in the middle
            val bottom = ((w.layoutParams as? WindowManager.LayoutParams)?.gravity ?: 0) and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM
            canvas.save()
            canvas.translate(0f, (1280 - w.height).coerceAtLeast(0) / (if (bottom) 1f else 2f))
            w.draw(canvas)
            canvas.restore()
        }
        val file = File("target/run/screen-${shot++}.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("---- screen: ${file.path} ----")
    }

    // ---- The system's part for push notifications and home-screen widgets ----

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * From the first push or widget on, an intent started for MainActivity (a notification's, a
     * widget button's, the in-app banner's) reaches it as Android delivers it to a singleTask activity:
     * a running one gets it in onNewIntent, a finished one is followed by a new one. The home screen goes.
     */
    private val delivery by lazy {
        ShadowInstrumentation.getInstrumentation().addMonitor(object : Instrumentation.ActivityMonitor() {
            override fun onStartActivity(intent: Intent): Instrumentation.ActivityResult? {
                if (intent.component?.className == MainActivity::class.java.name) {
                    Handler(Looper.getMainLooper()).post { deliver(intent) }
                }
                return null
            }
        })
    }

    private fun deliver(intent: Intent) {
        if (home.isAttachedToWindow) app.getSystemService(WindowManager::class.java).removeView(home)
        if (!activity.isFinishing) {
            controller.newIntent(intent)
        } else {
            if (!activity.isDestroyed) controller.pause().stop().destroy()
            controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        }
    }

    /**
     * `push title=..,body=..,screen_key=..,id=..,subs_id=..`: hands the message to the app's messaging
     * service as Firebase does, the app's process in the foreground while MainActivity shows, and
     * prints the notification it posts (in the foreground the app shows its own banner).
     */
    private fun push(fields: String) {
        delivery
        val data = fields.split(Regex(",\\s*(?=\\w+=)")).associate { it.substringBefore('=').trim() to it.substringAfter('=', "").trim() }
        val front = !activity.isFinishing && !home.isAttachedToWindow && activity.lifecycle.currentState == Lifecycle.State.RESUMED
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(RunningAppProcessInfo().apply {
            processName = app.packageName
            importance = if (front) RunningAppProcessInfo.IMPORTANCE_FOREGROUND else RunningAppProcessInfo.IMPORTANCE_CACHED
        }))
        val before = notifications().map { it.id }
        Robolectric.buildService(MyFirebaseMessagingService::class.java).get()
            .onMessageReceived(RemoteMessage.Builder("intouch@fcm.googleapis.com").setData(data).build())
        notifications().filter { it.id !in before }.forEach {
            println("notification: ${it.notification.extras.getCharSequence(Notification.EXTRA_TITLE)} | ${it.notification.extras.getCharSequence(Notification.EXTRA_TEXT)}")
        }
    }

    private fun notifications() = app.getSystemService(NotificationManager::class.java).activeNotifications.toList()

    /** `tap notification`: the newest notification, tapped in the shade: its PendingIntent is sent. */
    private fun tapNotification() {
        val posted = notifications().maxByOrNull { it.notification.`when` } ?: return println("no notification")
        if (posted.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) {
            app.getSystemService(NotificationManager::class.java).cancel(posted.tag, posted.id)
        }
        posted.notification.contentIntent.send()
    }

    /** The home screen, over the app, with the widgets placed on it. */
    private val home by lazy { LinearLayout(app).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.DKGRAY) } }

    /**
     * `widget <WidgetType>`: places that widget as a home screen does: the provider declared in the
     * manifest for that type makes it, its settings activity (the provider XML's configure) chooses
     * the user, and once that activity has finished with a choice the home screen shows the widget;
     * `tap` then reaches its buttons.
     */
    private fun placeWidget(type: String) {
        delivery
        val provider = WidgetController.providers.firstOrNull { it.type.name == type }
            ?: return println("widget types: " + WidgetController.providers.joinToString(" ") { it.type.name })
        val xml = app.packageManager.getReceiverInfo(ComponentName(app, provider.javaClass), PackageManager.GET_META_DATA)
            .loadXmlMetaData(app.packageManager, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)
        while (xml.next() != XmlPullParser.START_TAG) continue
        val android = "http://schemas.android.com/apk/res/android"
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(provider.javaClass, xml.getAttributeResourceValue(android, "initialLayout", 0))
        @Suppress("UNCHECKED_CAST")
        val settings = Robolectric.buildActivity(Class.forName(xml.getAttributeValue(android, "configure")) as Class<Activity>,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup()
        val looper = Handler(Looper.getMainLooper())
        looper.post(object : Runnable {
            override fun run() {
                if (!settings.get().isFinishing) {
                    looper.postDelayed(this, 100)
                    return
                }
                settings.pause().stop().destroy()
                if (shadowOf(settings.get()).resultCode != Activity.RESULT_OK) return println("widget $type: not placed")
                home.addView(widgets.getViewFor(id), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 240).apply { setMargins(24, 24, 24, 0) })
                if (!home.isAttachedToWindow) app.getSystemService(WindowManager::class.java).addView(home, WindowManager.LayoutParams())
            }
        })
    }

    companion object {
        /** `./start` runs this: the same as `mvn test -Dtest=RunApp`, with standard input a person's. */
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(RunApp::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}

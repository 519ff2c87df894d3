/*
 * Runs the app inside a Robolectric test and lets a script or a person drive it through text
 * commands. run() builds MainActivity, reads action lines and dispatches each verb to a helper;
 * after each action it lets time pass with settle() and prints the screen with show(). Targets are
 * looked up through windows(), views() and parts(), chosen by find() and filtered by reach()
 * before tap, type or swipe act on them. controller always holds the current activity: restart and
 * deliver() replace it, and the lazy delivery monitor routes MainActivity intents through
 * deliver() from the first push or widget on.
 */
package com.dalnonor.intouch

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Instrumentation
import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowToast
import org.xmlpull.v1.XmlPullParser
import stubs.chat.ChatServer

/**
 * The program's start: the stand-in servers (AppTestRunner starts them), then MainActivity in the App
 * application under Robolectric on a Russian phone, as the launcher icon starts it (or with a deep link,
 * -Dapp.data=<uri>). A person then drives it, one action a line from standard input, or from -Dapp.actions
 * (separated by ";"): `tap <id or text>[ @n]`, `type <id> <text>`, `swipe <id or text>[ @n] <direction>[ <dp>]`,
 * `back`, `wait <seconds>`, `restart`, `operator <text>|typing`, `push <fields>`, `tap notification`,
 * `widget <WidgetType>`, `quit` (README). After the start and each action it prints what the engine's web pages
 * did, a toast, the intents started for other apps and the texts on the screen (with the views' ids, and
 * the tappable icons', the web pages' texts, fields and buttons), and writes target/run/screen-N.png.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "ru-w360dp-h640dp-xhdpi", shadows = [WebEngine::class])
class RunApp {

    /**
     * Number of the next screenshot file: the start screen is screen-0.png, and each printed
     * action adds one.
     */
    private var shot = 0
    /**
     * How many toasts have already been reported; news() compares the shadow's total with it, and
     * when several toasts came since the last screen, only the latest one's text is printed.
     */
    private var toasts = 0

    /** MainActivity as it runs now: a notification or a widget may start a new one. */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Read through controller on every use, so code that runs after a restart or a delivered
     * intent acts on the new activity.
     */
    private val activity get() = controller.get()

    @Test
    fun run() {
        // Without app.data this is the launcher's MAIN intent; with it, the intent becomes VIEW
        // with that uri as its data.
        val intent = Intent(Intent.ACTION_MAIN)
        System.getProperty("app.data")?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
        // setup() takes the activity through create, start and resume; the first settle is longer
        // than the later ones so that the start screen has time to load.
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle(Duration.ofSeconds(4))
        show("start")
        // Scripted actions come only from app.actions; otherwise lines are read from standard
        // input one at a time after a "> " prompt, and readLine returning null at end of input
        // ends the sequence and the run.
        val actions = System.getProperty("app.actions")?.split(";")?.asSequence()
            ?: generateSequence { print("> "); System.out.flush(); readLine() }
        for (line in actions.map { it.trim() }.filter { it.isNotEmpty() }) {
            // Appending "" gives a one-word line a second element: "back" gives verb "back" and
            // rest "", and "tap Send @2" gives verb "tap" and rest "Send @2".
            val (verb, rest) = (line.split(" ", limit = 2) + "").let { it[0] to it[1].trim() }
            // The notification branch's condition evaluates to "tap" when rest is "notification"
            // and to null otherwise, and null never equals a verb, so that branch catches only
            // `tap notification`. `wait 2.5` settles 2500 ms, and a missing or unreadable number
            // settles one second.
            when (verb) {
                "push" -> push(rest)
                // `tap notification` before `tap`: a notification is no view of the app
                "tap".takeIf { rest == "notification" } -> tapNotification()
                "widget" -> placeWidget(rest)
                "quit" -> break
                "back" -> back(activity)
                "restart" -> {
                    // The old activity is taken through its whole end first; then every window
                    // whose context chain leads, through ContextWrapper base contexts, to that
                    // activity is removed at once, so a dialog it opened does not stay on top of
                    // the new one.
                    controller.pause().stop().destroy()
                    // the system closes an ended activity's dialogs and sheets with it
                    windows().filter { w -> generateSequence(w.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity } }
                        .forEach { WindowManagerGlobal.getInstance().removeView(it, true) }
                    // The new activity gets a plain MAIN intent, even when the run started with a
                    // deep link.
                    controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
                    settle(Duration.ofSeconds(3))
                }
                "wait" -> settle(Duration.ofMillis(((rest.toDoubleOrNull() ?: 1.0) * 1000).toLong()))
                "tap" -> tap(rest)
                "type" -> type(rest)
                "swipe" -> swipe(rest)
                // the chat operator's side (the chat stand-in): his typing, then his answer
                "operator" -> runCatching {
                    // ChatServer calls are wrapped so that a failure is printed with a hint
                    // instead of ending the run; `operator typing` only turns typing on, while any
                    // other text turns typing off and then sends that text.
                    if (rest == "typing") ChatServer.operatorTypes(true)
                    else { ChatServer.operatorTypes(false); ChatServer.operatorSays(rest) }
                }.onFailure { println("operator: ${it.message} (open the chat first)") }
                else -> println("actions: tap <id or text>[ @n], type <id> <text>, swipe <id or text>[ @n] left|right|up|down[ <dp>], back, wait <seconds>, restart, operator <text>|typing, push <fields>, tap notification, widget <WidgetType>, quit")
            }
            // Every line that reaches here, an unknown one included, gets a second of settling and
            // a printed screen titled with the line; quit skips this.
            settle(Duration.ofSeconds(1))
            show(line)
        }
        // Reached on quit or at end of input.
        controller.pause().stop().destroy()
    }

    /** Lets the main looper and the app's background work (network, timers) run for [time]. */
    private fun settle(time: Duration) {
        // Runs at least one pass, even for a zero duration. Each pass moves the main looper's
        // clock 100 ms ahead, running whatever becomes due, then sleeps 50 ms of real time for
        // background threads; so a one-second settle makes about twenty passes and can advance
        // looper time by about two seconds, more than the real time spent.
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

    /**
     * A pre-order walk, parent before children; a view that is not VISIBLE is skipped together
     * with its whole subtree, so GONE or INVISIBLE content is never printed or matched.
     */
    private fun views(root: View): Sequence<View> = sequence {
        if (root.visibility != View.VISIBLE) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /**
     * Only ids with a non-zero top byte are looked up as resource names: 0x7f0a0012 shifted right
     * by 24 is 0x7f and is looked up, while a runtime id such as 5 gives 0 and yields null. A
     * failed lookup also gives null.
     */
    private fun idName(v: View) =
        if (v.id == View.NO_ID || v.id ushr 24 == 0) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    /**
     * What a view shows without a view of its own: a web page's link, button or field (the web engine's
     * [item]), or a part the view draws and tells of to accessibility (a calendar's day).
     */
    private class Part(val view: View, val text: String, val name: String?, val item: WebEngine.Page.Item?, val tap: () -> Unit)

    /** The parts of a view: a WebView's page's links, buttons and fields, or the drawn parts of a view on the screen. */
    private fun parts(v: View): Sequence<Part> {
        // A WebView's parts come from its WebEngine shadow's current page; only links, fields and
        // buttons count, there are none when no page is loaded, and tapping one is left to the
        // engine.
        if (v is WebView) {
            val engine = Shadow.extract<WebEngine>(v)
            return engine.page?.items.orEmpty().asSequence().filter { it.kind in WEB_TARGETS }
                .map { Part(v, it.text, it.name, it) { engine.tap(it) } }
        }
        // Any other view has parts only when it exposes an accessibility node provider.
        val provider = v.accessibilityNodeProvider ?: return emptySequence()
        val host = provider.createAccessibilityNodeInfo(AccessibilityNodeProvider.HOST_VIEW_ID)
        // A view with no visible area on screen gives no parts, so drawn items that are off screen
        // are neither listed nor tapped.
        if (host == null || !v.getGlobalVisibleRect(Rect())) return emptySequence()
        // Each child id of the host node is turned back into a virtual view id; children without
        // text are dropped, and a tap is an ACTION_CLICK on that virtual id through the same
        // provider.
        return (0 until host.childCount).asSequence().mapNotNull { i ->
            val id = AccessibilityNodeInfo.getVirtualDescendantId(host.getChildId(i))
            provider.createAccessibilityNodeInfo(id)?.text?.let { text ->
                Part(v, text.toString(), null, null) { provider.performAction(id, AccessibilityNodeInfo.ACTION_CLICK, null) }
            }
        }
    }

    /**
     * `<id or text>` with an optional ` @n`: the n-th (from 1) of the views with that id, else of the views
     * and [parts] showing that text (or a web field of that name), in the topmost window that has one.
     */
    private fun find(key: String): Any? {
        // "Send @2" gives n 2 and name "Send", while "Send" gives n null; text after " @" that is
        // not a number, as in "a @b", leaves n null and the whole key as the name.
        val n = key.substringAfterLast(" @", "").toIntOrNull()
        val name = if (n != null) key.substringBeforeLast(" @") else key
        // Windows are searched from the topmost down, and the first window with any match decides;
        // within a window, a match by id hides every match by text. Index n-1 past the end, or an
        // n of 0 or less, gives null; otherwise the result is a View or a Part.
        return windows().asReversed().map { w ->
            views(w).filter { idName(it) == name }.toList<Any>().ifEmpty {
                views(w).flatMap { v ->
                    if ((v as? TextView)?.text?.toString() == name) sequenceOf(v)
                    else parts(v).filter { it.text == name || it.name == name }
                }.toList()
            }
        }.firstOrNull { it.isNotEmpty() }?.getOrNull((n ?: 1) - 1)
    }

    /** The list and its row that hold [v], where a tap is the list's item click (a spinner's choice), else null. */
    private fun row(v: View): Pair<AdapterView<*>, View>? {
        // Climbs from v through non-clickable ancestors; an AdapterView met as a parent before any
        // clickable view makes the child on the way the row. A clickable view on the way ends the
        // search with null, so clickable content inside a row gets its own click.
        var view = v
        while (!view.isClickable && view.parent is View) {
            (view.parent as? AdapterView<*>)?.let { return it to view }
            view = view.parent as View
        }
        return null
    }

    /**
     * The nearest clickable view among v and its ancestors; if none of them is clickable, v itself
     * is clicked.
     */
    private fun clickable(v: View): View {
        var view = v
        while (!view.isClickable && view.parent is View) view = view.parent as View
        return if (view.isClickable) view else v
    }

    /** What a finger reaches: [find]'s match, unless a window on top of its own (a dialog, a sheet) takes the touches. */
    private fun reach(key: String): Any? {
        // println returns Unit, so the let turns the printed message into a null result.
        val target = find(key) ?: return println("no view \"$key\"").let { null }
        val top = windows().last()
        // The top window counts as modal unless it is flagged not touch modal or not touchable;
        // layout params of any other type also count as modal.
        val modal = (top.layoutParams as? WindowManager.LayoutParams)
            ?.let { it.flags and (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0 } ?: true
        // A Part is judged by the window of its host view.
        val window = ((target as? Part)?.view ?: target as View).rootView
        // A target in the top window itself is always reached; a target in a lower window is
        // reached only when the top window lets touches through.
        return if (window !== top && modal) println("\"$key\" is behind a window on top: not reached").let { null } else target
    }

    /** A tap as a finger's: a disabled view takes none; a web page's link or button is followed, a drawn day chosen. */
    private fun tap(key: String) {
        // A view inside an adapter row is clicked as the list's item, with its position and item
        // id, like a spinner choice; otherwise the nearest clickable view gets performClick if it
        // is enabled. A Part runs its own tap, and a null from reach does nothing, since its
        // reason was already printed.
        when (val target = reach(key)) {
            is View -> row(target)?.let { (list, item) -> list.getPositionForView(item).let { list.performItemClick(item, it, list.getItemIdAtPosition(it)) } }
                ?: clickable(target).let { if (it.isEnabled) it.performClick() else println("\"$key\" is disabled: not tapped") }
            is Part -> target.tap()
        }
    }

    /** `type <id> <text>`: the text into that field, or into a web page's field. */
    private fun type(rest: String) {
        // The first word is the field's id and the rest, spaces included, is the text: "type code
        // 12 34" types "12 34" into code, and with no text the field is set to "".
        val (id, text) = (rest.split(" ", limit = 2) + "").let { it[0] to it[1] }
        // Only web items of kind FIELD take text, which is set straight on the item's value;
        // anything else that is found is reported as no field.
        when (val field = reach(id)) {
            is EditText -> type(field, text)
            is Part -> field.item?.takeIf { it.kind == WebEngine.Page.Kind.FIELD }?.let { it.value = text } ?: println("\"$id\" is no field")
            null -> {}
            else -> println("\"$id\" is no field")
        }
    }

    /** What a full field does not take goes on, as a keyboard's keys, to the field the focus moved to (a code's next cell). */
    private fun type(field: EditText, text: String) {
        // setText replaces the text, and a field that caps its length keeps only its share. If
        // focus then moved to another EditText, the rest goes there: four one-digit cells typed
        // "1234" give "1" to the first and "234" to the next, as long as the app moves the focus
        // cell by cell. The recursion stops once the text fits or the focus stays put.
        field.setText(text)
        val next = field.rootView.findFocus() as? EditText
        if (text.length > field.length() && next != null && next !== field) type(next, text.drop(field.length()))
    }

    /** The device's back key, to the topmost window: a dialog or sheet closes, an activity gets onBackPressed. */
    private fun back(activity: Activity) {
        // With no window, or with the activity's own decor view on top, the back press goes to the
        // activity; otherwise a key down and a key up go to the top window.
        val top = windows().lastOrNull()
        if (top == null || top === activity.window.decorView) activity.onBackPressed()
        else for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) top.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
    }

    /**
     * `swipe <id or text>[ @n] <direction>[ <dp>]`: a finger down on the view's centre, moving that many dp
     * (200 unless given) left, right, up or down over 300 ms, then up: a pager's page, a pull to refresh,
     * a list row dragged by its handle.
     */
    private fun swipe(rest: String) {
        // Words are taken from the end: "pager left 300" gives 300 dp, left and key "pager", and
        // "pager @2 up" gives the default 200 dp, up and key "pager @2".
        val words = rest.split(" ").toMutableList()
        val dp = words.last().toFloatOrNull()?.also { words.removeAt(words.lastIndex) } ?: 200f
        val (dx, dy) = when (words.removeAt(words.lastIndex)) {
            "left" -> -1 to 0
            "right" -> 1 to 0
            "up" -> 0 to -1
            "down" -> 0 to 1
            else -> return println("swipe <id or text>[ @n] left|right|up|down[ <dp>]")
        }
        val key = words.joinToString(" ")
        // Only views can be swiped; a Part returned by reach ends the swipe without a message.
        val view = reach(key) as? View ?: return
        // Coordinates are taken in the window's frame, to match events dispatched to the window's
        // root view.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
        // Converts dp to pixels: at xhdpi the density is 2, so the default 200 dp is 400 px.
        val length = dp * view.resources.displayMetrics.density
        // All the events share this down time, so together they form one gesture.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, part: Float) {
            // Each event sits a fraction of the way along the line: for a left swipe of 400 px,
            // move i is at x minus 40 times i.
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx * length * part, y + dy * length * part, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        // Down at the centre, then ten moves with 30 ms of looper time before each (300 ms in
        // all), then up at the full length.
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (i in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
            touch(MotionEvent.ACTION_MOVE, i / 10f)
        }
        touch(MotionEvent.ACTION_UP, 1f)
    }

    /** What a person sees besides the views: the web engine's loads, a new toast, intents started for other apps. */
    private fun news() {
        // Each page log line is printed once and then cleared.
        WebEngine.log.forEach { println("  $it") }
        WebEngine.log.clear()
        // Compared with the count already reported, so each toast is reported only once.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount()
            println("  toast: ${ShadowToast.getTextOfLatestToast()}")
        }
        val app = RuntimeEnvironment.getApplication()
        // Drains the shadow application's queue of started activities; nextStartedActivity gives
        // null once the queue is empty, which ends the sequence. Every started intent is printed,
        // in the order it was started.
        for (started in generateSequence { shadowOf(app).nextStartedActivity }) {
            // A chooser is shown as the intent it wraps.
            val intent = started.takeIf { it.action == Intent.ACTION_CHOOSER }?.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: started
            // Shows the target class or else the action, then the data, type and EXTRA_TEXT,
            // leaving out missing ones and joining the rest with two spaces.
            val what = listOfNotNull(intent.component?.className ?: intent.action, intent.dataString, intent.type,
                intent.getCharSequenceExtra(Intent.EXTRA_TEXT))
            println("  intent: " + what.joinToString("  "))
        }
    }

    private fun show(title: String) {
        // The title line comes first, then what happened since the last screen, then the texts,
        // window by window.
        println("---- $title ----")
        news()
        for (w in windows()) for (v in views(w)) {
            // An empty TextView shows its hint in parentheses, so an empty field with hint Phone
            // prints "(Phone)"; a blank result prints nothing.
            val text = (v as? TextView)?.let { it.text?.toString()?.ifEmpty { it.hint?.let { h -> "($h)" } } }
            // Line breaks become spaces so that each view stays on one line, with " #id" added
            // when the view has a resource id name.
            if (!text.isNullOrBlank()) println("  " + text.replace("\n", " ") + (idName(v)?.let { "  #$it" } ?: ""))
            // A tappable image is listed only when it has an id name, since it has no text to find
            // it by.
            if (v is ImageView && v.isClickable) idName(v)?.let { println("  (icon)  #$it") }
            // A WebView's page is printed line by line; any other view prints its parts' texts
            // joined on one line, or nothing when it has none.
            if (v is WebView) Shadow.extract<WebEngine>(v).page?.lines()?.forEach { println("  | $it") }
            else parts(v).joinToString(" ") { it.text }.ifEmpty { null }?.let { println("  $it") }
        }
        // 720 by 1280 pixels is the 360 by 640 dp screen of the config qualifiers at xhdpi density
        // 2.
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
        for (w in windows()) {
            // A window that was never laid out, with width 0, is measured to the full width and at
            // most the full height so that it can be drawn.
            if (w.width == 0) {
                w.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
                w.layout(0, 0, w.measuredWidth, w.measuredHeight)
            }
            // a sheet at the bottom, a dialog in the middle
            val bottom = ((w.layoutParams as? WindowManager.LayoutParams)?.gravity ?: 0) and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM
            // save and restore keep one window's shift from adding to the next one's.
            canvas.save()
            // A window with bottom gravity sits at 1280 minus its height, and any other is
            // centred: a 400 px sheet starts at 880, a 400 px dialog at 440, and a full-height
            // window at 0.
            canvas.translate(0f, (1280 - w.height).coerceAtLeast(0) / (if (bottom) 1f else 2f))
            w.draw(canvas)
            canvas.restore()
        }
        // shot++ uses the current number and then raises it.
        val file = File("target/run/screen-${shot++}.png")
        // Creates target/run on first use.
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
        // Lazy, so the monitor is added only once, when push or placeWidget first reads delivery;
        // before that, MainActivity intents are not rerouted.
        ShadowInstrumentation.getInstrumentation().addMonitor(object : Instrumentation.ActivityMonitor() {
            override fun onStartActivity(intent: Intent): Instrumentation.ActivityResult? {
                // Only intents aimed at MainActivity by class name are handled here; any other
                // start goes on as usual.
                if (intent.component?.className == MainActivity::class.java.name) {
                    // Posted to the main looper, so delivery happens during a later settle and not
                    // inside the startActivity call.
                    Handler(Looper.getMainLooper()).post { deliver(intent) }
                }
                // Returning null does not intercept the start.
                return null
            }
        })
    }

    private fun deliver(intent: Intent) {
        // A placed home screen is removed first, so that the app is on top again.
        if (home.isAttachedToWindow) app.getSystemService(WindowManager::class.java).removeView(home)
        // A running activity receives the intent through newIntent; a finishing one is ended, if
        // it is not destroyed yet, and replaced by a new activity started with the intent.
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
        // Reading delivery registers the monitor before any notification can be tapped.
        delivery
        // Splits only at commas followed by a key and "=", so values may contain commas:
        // "title=Hi, there,body=Text" gives title "Hi, there" and body "Text". A field without "="
        // gets an empty value.
        val data = fields.split(Regex(",\\s*(?=\\w+=)")).associate { it.substringBefore('=').trim() to it.substringAfter('=', "").trim() }
        // The process counts as foreground only while the activity is resumed, not finishing, and
        // not covered by the home screen.
        val front = !activity.isFinishing && !home.isAttachedToWindow && activity.lifecycle.currentState == Lifecycle.State.RESUMED
        // The process list is replaced by the app's process alone, at foreground or cached
        // importance.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(RunningAppProcessInfo().apply {
            processName = app.packageName
            importance = if (front) RunningAppProcessInfo.IMPORTANCE_FOREGROUND else RunningAppProcessInfo.IMPORTANCE_CACHED
        }))
        // The ids from before the message mean only newly posted notifications are printed; a
        // notification re-posted under an existing id is not.
        val before = notifications().map { it.id }
        // The message carries the parsed fields as its data payload.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).get()
            .onMessageReceived(RemoteMessage.Builder("intouch@fcm.googleapis.com").setData(data).build())
        notifications().filter { it.id !in before }.forEach {
            println("notification: ${it.notification.extras.getCharSequence(Notification.EXTRA_TITLE)} | ${it.notification.extras.getCharSequence(Notification.EXTRA_TEXT)}")
        }
    }

    private fun notifications() = app.getSystemService(NotificationManager::class.java).activeNotifications.toList()

    /** `tap notification`: the newest notification, tapped in the shade: its PendingIntent is sent. */
    private fun tapNotification() {
        // The newest notification by its when time; with none, a message is printed.
        val posted = notifications().maxByOrNull { it.notification.`when` } ?: return println("no notification")
        // An auto-cancel notification is removed, as the shade does on a tap.
        if (posted.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) {
            app.getSystemService(NotificationManager::class.java).cancel(posted.tag, posted.id)
        }
        // Sending the content intent starts whatever it targets; a MainActivity intent then
        // reaches deliver() through the monitor.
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
        // Registers the monitor first, so widget buttons that open MainActivity are delivered.
        delivery
        // Matched by the type's name; an unknown name prints the known ones.
        val provider = WidgetController.providers.firstOrNull { it.type.name == type }
            ?: return println("widget types: " + WidgetController.providers.joinToString(" ") { it.type.name })
        // Reads the provider's widget XML from its receiver's meta-data.
        val xml = app.packageManager.getReceiverInfo(ComponentName(app, provider.javaClass), PackageManager.GET_META_DATA)
            .loadXmlMetaData(app.packageManager, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)
        // Skips ahead to the root element, whose attributes hold initialLayout and configure.
        while (xml.next() != XmlPullParser.START_TAG) continue
        val android = "http://schemas.android.com/apk/res/android"
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // The widget is created with the XML's initialLayout, or 0 when it is absent.
        val id = widgets.createWidget(provider.javaClass, xml.getAttributeResourceValue(android, "initialLayout", 0))
        // The configure activity named in the XML is started for this widget id, as a home screen
        // does.
        @Suppress("UNCHECKED_CAST")
        val settings = Robolectric.buildActivity(Class.forName(xml.getAttributeValue(android, "configure")) as Class<Activity>,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup()
        // A self-reposting check every 100 ms of looper time waits for the settings activity to
        // finish; it runs while later settles advance the looper.
        val looper = Handler(Looper.getMainLooper())
        looper.post(object : Runnable {
            override fun run() {
                if (!settings.get().isFinishing) {
                    looper.postDelayed(this, 100)
                    return
                }
                // The settings activity is ended, and only a RESULT_OK result places the widget.
                settings.pause().stop().destroy()
                if (shadowOf(settings.get()).resultCode != Activity.RESULT_OK) return println("widget $type: not placed")
                // Each widget is appended to the home layout at full width and 240 px high, with
                // 24 px margins above and at the sides.
                home.addView(widgets.getViewFor(id), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 240).apply { setMargins(24, 24, 24, 0) })
                // The home screen is added as a window only once, so a second widget joins the
                // first.
                if (!home.isAttachedToWindow) app.getSystemService(WindowManager::class.java).addView(home, WindowManager.LayoutParams())
            }
        })
    }

    companion object {
        /**
         * The web item kinds that count as parts that can be tapped or typed into.
         */
        private val WEB_TARGETS = setOf(WebEngine.Page.Kind.LINK, WebEngine.Page.Kind.FIELD, WebEngine.Page.Kind.BUTTON)

        /** `./start` runs this: the same as `mvn test -Dtest=RunApp`, with standard input a person's. */
        @JvmStatic
        fun main(args: Array<String>) {
            // Runs the whole test class without the build tool.
            val result = JUnitCore.runClasses(RunApp::class.java)
            // Failure traces go to standard error.
            result.failures.forEach { System.err.println(it.trace) }
            // The exit code is 0 on success and 1 otherwise; System.exit also stops any threads
            // still running.
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}

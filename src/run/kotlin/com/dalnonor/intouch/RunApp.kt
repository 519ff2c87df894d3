package com.dalnonor.intouch

import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import com.dalnonor.intouch.ui.main.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.chat.ChatServer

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

    @Test
    fun run() {
        val intent = Intent(Intent.ACTION_MAIN)
        System.getProperty("app.data")?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
        var controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        var activity = controller.get()
        settle(Duration.ofSeconds(4))
        show("start")
        val actions = System.getProperty("app.actions")?.split(";")?.asSequence()
            ?: generateSequence { print("> "); System.out.flush(); readLine() }
        for (line in actions.map { it.trim() }.filter { it.isNotEmpty() }) {
            val (verb, rest) = (line.split(" ", limit = 2) + "").let { it[0] to it[1].trim() }
            when (verb) {
                "quit" -> break
                "back" -> activity.onBackPressed()
                "restart" -> {
                    controller.pause().stop().destroy()
                    // the system closes an ended activity's dialogs and sheets with it
                    windows().filter { w -> generateSequence(w.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity } }
                        .forEach { WindowManagerGlobal.getInstance().removeView(it, true) }
                    controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
                    activity = controller.get()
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

/*
 * Drives the app through its UI alone. start and restart keep the current ActivityController in a
 * field. find resolves a key to a shown view by its id entry name or its exact text, searching
 * windows from the topmost down. tap, type and fragment all poll through waitFor, which runs the
 * paused main looper and gives background threads real time. A missing view therefore shows up as
 * a timeout listing the texts on screen.
 */
package com.dalnonor.intouch.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dalnonor.intouch.network.MobileApi
import com.dalnonor.intouch.network.WebUrl
import com.dalnonor.intouch.ui.authorized.mywintab.MyWinFragment
import com.dalnonor.intouch.ui.main.MainActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Drives the app as a person does: MainActivity started as the launcher starts it, views found by
 * their id's name or their text in the topmost window (the activity, a dialog or a sheet).
 */
object AppDriver {

    /**
     * Set by start; activity() or restart() before any start throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /** Starts the app as the launcher icon does (or with that intent, a deep link). */
    fun start(intent: Intent = Intent(Intent.ACTION_MAIN)): MainActivity {
        // setup() runs create, start, postCreate, resume and visible, so the first screen is laid
        // out on return.
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return controller.get()
    }

    /** The activity started last, or the one that took its place when it was recreated (a theme change). */
    fun activity(): MainActivity = controller.get()

    /** The person leaves the app (its activity ends) and opens it again (or a link), in the same process. */
    fun restart(intent: Intent = Intent(Intent.ACTION_MAIN)): MainActivity {
        // Ends the activity in the order Android uses. Static state such as AppUser and the
        // servers stays, because the process is the same.
        controller.pause().stop().destroy()
        return start(intent)
    }

    /** Starts the app and signs in with the password, as the unauthorized screen offers it. */
    fun startSignedIn(phone: String = "9780001111", password: String = "Parol2024"): MainActivity {
        val activity = start()
        waitFor { find("btnLogin") != null }
        tap("btnLogin")
        // The phone step takes the number as given; the first wait ensures the unauthorized screen
        // is up.
        type("etPhone", phone)
        tap("btnNext")
        // The password step has replaced the phone step only when both its field and its button
        // are shown.
        waitFor { find("etPassword")?.isShown == true && find("btnLogin")?.isShown == true }
        type("etPassword", password)
        tap("btnLogin")
        // Sign-in is done once the current user's login equals the phone and the password field is
        // gone from every window.
        waitFor { AppUser.current()?.userData?.login == phone && find("etPassword") == null }
        // the main screen's My tab, as a person waits for it before tapping another tab
        fragment<MyWinFragment>(activity)
        return activity
    }

    /** The backend's MobileApi at [base], without the app's interceptors: for the repositories alone. */
    fun api(base: String = WebUrl.BASE.value()): MobileApi = Retrofit.Builder()
        .baseUrl(base)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(MobileApi::class.java)

    /** Runs the main looper and lets the background work go on until [done], for 20 s at most. */
    fun waitFor(done: () -> Boolean) {
        // The deadline uses nanoTime, which wall-clock changes do not shift.
        val end = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (!done()) {
            // check throws IllegalStateException, and its message lists every text on screen to
            // show where the flow stopped.
            check(System.nanoTime() < end) { "timed out; on the screen: ${texts()}" }
            // idleFor advances the looper's clock by 100 ms and runs what falls due, so delayed
            // posts and animations progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The real sleep lets network and Rx background threads answer; the looper alone would
            // not give them time.
            Thread.sleep(20)
        }
    }

    /** The resumed fragment of that class in the activity, at any depth, once there is one. */
    inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T {
        var found: T? = null
        // Only a resumed fragment counts, so one still being added, or one left in the back stack,
        // is passed over.
        waitFor { found = fragments(activity.supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull { it.isResumed }; found != null }
        return found!!
    }

    /**
     * Depth first, each fragment before its children, down through every childFragmentManager.
     */
    fun fragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    /**
     * Roots come in the order their windows were added, so the last shown one is the topmost: a
     * dialog or sheet over the activity.
     */
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().let { wm ->
        wm.viewRootNames.mapNotNull { wm.getRootView(it) }.filter { it.isShown }
    }

    private fun views(root: View): Sequence<View> = sequence {
        // A view that is not VISIBLE hides its whole subtree, so nothing inside it can be found or
        // tapped.
        if (root.visibility != View.VISIBLE) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /**
     * getResourceEntryName throws for ids created at run time; these count as having no name.
     */
    private fun idName(v: View) =
        if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    /** The shown view with that id name, else with that text, in the topmost window that has one. */
    fun find(key: String): View? = windows().asReversed().firstNotNullOfOrNull { w -> find(w, key) }

    private fun find(window: View, key: String): View? =
        views(window).firstOrNull { idName(it) == key } ?: views(window).firstOrNull { (it as? TextView)?.text?.toString() == key }

    /** Whether that view is in the topmost window, where a finger reaches it. */
    fun reachable(key: String): Boolean = windows().lastOrNull()?.let { find(it, key) } != null

    /** Every text on the screen. */
    fun texts(): List<String> = windows().flatMap { w -> views(w).mapNotNull { (it as? TextView)?.text?.toString() }.toList() }

    /** Taps the view once it shows (a person waits for it too). */
    fun tap(key: String) {
        // The view is looked up again after the wait, since the tree may change between the two
        // lookups.
        waitFor { find(key) != null }
        var view = find(key)
        // A text inside a clickable row is not clickable itself, so the click climbs to the
        // nearest clickable ancestor and stops at the window's root.
        while (!view!!.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        // Runs what the click posted, such as fragment transactions, before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun type(key: String, text: String) {
        // Keeps waiting while the key resolves to some other view first, for instance a label with
        // that text.
        waitFor { find(key) is EditText }
        (find(key) as EditText).setText(text)
        // Lets text watchers and their posted work run before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

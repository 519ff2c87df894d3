/*
 * Starts MainActivity through Robolectric as either the launcher or a deep link would, and checks
 * which screen it reaches. awaitScreen advances the main looper in steps of 100 ms until a resumed
 * fragment of the expected class appears. It searches child fragment managers as well, because tab
 * screens are nested. keepUser signs a user in through the repository before the start, so the
 * start finds a kept user. Two tests fix the screen size so that the offers' list has to fit below
 * the logo.
 */
package com.dalnonor.intouch.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnonor.intouch.AppTestRunner
import com.dalnonor.intouch.R
import com.dalnonor.intouch.awaitDone
import com.dalnonor.intouch.network.repository.AuthRepository
import com.dalnonor.intouch.ui.AppDriver
import com.dalnonor.intouch.ui.AppDriver.tap
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.authorized.AuthorizedFragment
import com.dalnonor.intouch.ui.authorized.mywintab.MyWinFragment
import com.dalnonor.intouch.ui.authorized.supporttab.callcenter.CallCenterFragment
import com.dalnonor.intouch.ui.authorized.supporttab.faq.FaqFragment
import com.dalnonor.intouch.ui.authorized.supporttab.offices.OfficesMainFragment
import com.dalnonor.intouch.ui.unauthorized.main.UnAuthorizedFragment
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** The program's start: MainActivity as the launcher icon or a deep link starts it. */
@RunWith(AppTestRunner::class)
class StartTest {

    /**
     * setup() takes the activity through create, start and resume before it is returned.
     */
    private fun start(intent: Intent = Intent(Intent.ACTION_MAIN)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /** Runs the main looper until a resumed fragment of that class shows, or fails after 20 s. */
    private fun MainActivity.awaitScreen(screen: Class<out Fragment>) {
        // Flattens the fragment tree depth-first, so that screens nested in tabs or containers are
        // found too.
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        val end = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (supportFragmentManager.all().none { screen.isInstance(it) && it.isResumed }) {
            // After 20 s the assertion fails and names every fragment that is present.
            assertTrue("no ${screen.simpleName} in ${supportFragmentManager.all()}", System.nanoTime() < end)
            // idleFor moves the main looper's clock forward and runs the tasks that become due,
            // such as delayed navigation.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The short real sleep gives background threads, such as network calls, time to
            // deliver their results.
            Thread.sleep(20)
        }
    }

    /** A user signed in before, as the login screens keep him. */
    private fun keepUser() {
        // Logging out first means the login below leaves exactly one kept user.
        AppUser.shared.logout()
        AuthRepository(AppDriver.api()).login("9780001111", "Parol2024", "password").awaitDone()
    }

    @Test
    fun aFreshStartReachesTheUnauthorizedScreen() {
        AppUser.shared.logout()
        start().awaitScreen(UnAuthorizedFragment::class.java)
    }

    /** Scrolls the offers' list to its end, as a person does to reach its last rows. */
    private fun MainActivity.scrollOffersToEnd() {
        AppDriver.waitFor { AppDriver.find("Переходите к нам со своим номером") != null }
        // Scrolling to the last position brings the list's final rows into view. Idling the looper
        // then lays them out so that they can be found.
        findViewById<RecyclerView>(R.id.rvOffers).run { scrollToPosition(adapter!!.itemCount - 1) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** On the launcher's screen size (2 px a dp), where the offers' list fills the screen below the logo. */
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @Test
    fun theGuestsOffersOpenContactsAndOffices() {
        AppUser.shared.logout()
        start().run {
            scrollOffersToEnd()
            val list = findViewById<RecyclerView>(R.id.rvOffers)
            // The list must be no taller than the window, or its last rows would lie off screen.
            assertTrue("offers' list ${list.height} px high", list.height <= window.decorView.height)
            tap("Контакты")
            awaitScreen(CallCenterFragment::class.java)
            onBackPressed()
            awaitScreen(UnAuthorizedFragment::class.java)
            // Returning to the screen rebuilds the list, so it has to be scrolled to the end
            // again.
            scrollOffersToEnd()
            tap("Адреса и часы работы на карте")
            awaitScreen(OfficesMainFragment::class.java)
        }
    }

    /** An offer's button that comes without its additions (name, colours, link) still shows, with the offers beside it. */
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @Test
    fun anOfferWithoutAdditionsStillShows() {
        AppUser.shared.logout()
        // The finally block resets the backend even when the wait fails, so the changed offer
        // cannot reach other tests.
        BackendServer.dropInfoBlockField(3, "additions")
        try {
            start().scrollOffersToEnd()
            AppDriver.waitFor { AppDriver.find("Салоны связи") != null && AppDriver.find("Контакты") != null }
        } finally {
            BackendServer.reset()
        }
    }

    @Test
    fun aKeptUserReachesTheMyTab() {
        keepUser()
        start().awaitScreen(MyWinFragment::class.java)
    }

    @Test
    fun aDeepLinkOpensItsScreenAndBackReturnsToTheMyTab() {
        keepUser()
        // The FAQ link must open inside the authorized container. Going back from it must land on
        // the My tab, not leave the app.
        start(Intent(Intent.ACTION_VIEW, Uri.parse("intouch://FAQ"))).run {
            awaitScreen(AuthorizedFragment::class.java)
            awaitScreen(FaqFragment::class.java)
            onBackPressed()
            awaitScreen(MyWinFragment::class.java)
        }
    }
}

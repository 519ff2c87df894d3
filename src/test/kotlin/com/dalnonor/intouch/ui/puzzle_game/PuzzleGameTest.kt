package com.dalnonor.intouch.ui.puzzle_game

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalnonor.intouch.AppTestRunner
import com.dalnonor.intouch.R
import com.dalnonor.intouch.ui.main.MainActivity
import com.dalnonor.intouch.ui.puzzle_game.collections.PuzzleCollectionsFragment
import com.dalnonor.intouch.ui.puzzle_game.gifts.PuzzleGameGiftsFragment
import com.dalnonor.intouch.ui.puzzle_game.main.PuzzleGameMainFragment
import com.dalnonor.intouch.ui.puzzle_game.progress.PuzzleGameProgressFragment
import com.dalnonor.intouch.ui.puzzle_game.puzzles_from_friends.PuzzlesFromFriendsFragment
import com.dalnonor.intouch.ui.puzzle_game.rules.PuzzleGameRulesFragment
import com.dalnonor.intouch.ui.puzzle_game.select_detail.PuzzleGameSelectDetailFragment
import com.dalnonor.intouch.ui.puzzle_game.share_detail.PuzzleGameShareDetailFragment
import com.dalnonor.intouch.awaitDone
import com.dalnonor.intouch.di.module.NetworkModule
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.repository.AuthRepository
import com.github.terrakok.cicerone.Router
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * The puzzle game as a person plays it: logged in, opened by its link, against the backend stand-in.
 */
@RunWith(AppTestRunner::class)
class PuzzleGameTest {

    @Before
    fun setUp() {
        BackendServer.reset()
    }

    @Test
    fun theGameOpensByItsLinkAfterLogin() {
        openGame(USER, PASSWORD)
    }

    /** Logs in, then opens the game as its link does (Screens.getScreenByKey("puzzles")). */
    private fun openGame(phone: String, password: String): MainActivity {
        val activity = login(phone, password).get()
        activity.router.navigateTo(Screens.getScreenByKey("puzzles", null))
        settle(4)
        activity.top<PuzzleGameMainFragment>()
        return activity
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

    private inline fun <reified F : Fragment> MainActivity.top(): F =
        supportFragmentManager.findFragmentById(R.id.container) as F

    /** Runs the main looper while the app's requests go to the stand-in. */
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

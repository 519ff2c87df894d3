package com.dalnonor.intouch.ui.puzzle_game

import android.content.Intent
import android.net.Uri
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
import com.dalnonor.intouch.ui.unauthorized.login.bypassword.LoginByPasswordFragment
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
    fun mainScreenShowsThePromotionItsRulesAndCollections() {
        val activity = openGame(USER, PASSWORD)
        val main = activity.top<PuzzleGameMainFragment>()
        assertTrue(main.texts().contains("Собери пазл — получи подарок"))

        main.click(R.id.ivQuestion)
        assertTrue(activity.top<PuzzleGameRulesFragment>().texts().contains("Лишние пазлы можно подарить другу по номеру телефона."))
        activity.onBackPressed(); settle()

        activity.top<PuzzleGameMainFragment>().click(R.id.btnCollections)
        assertTrue(activity.top<PuzzleCollectionsFragment>().texts().contains("Крымские горы"))
    }

    @Test
    fun aPieceTakenShowsTheProgressOfItsCollection() {
        val activity = openGame(USER, PASSWORD)
        activity.top<PuzzleGameMainFragment>().click(R.id.btnGetPuzzle)
        val progress = activity.top<PuzzleGameProgressFragment>()
        assertTrue(progress.texts().any { it.contains("Море") })
        // the next piece waits for its time
        activity.onBackPressed(); settle()
        assertFalse(activity.top<PuzzleGameMainFragment>().requireView().findViewById<View>(R.id.btnGetPuzzle).isEnabled)
    }

    @Test
    fun aGiftActivatedShowsItsPromocode() {
        val activity = openGame(USER, PASSWORD)
        activity.top<PuzzleGameMainFragment>().click(R.id.btnGifts)
        activity.top<PuzzleGameGiftsFragment>().click(R.id.btnActivate)
        assertTrue(activity.top<PuzzleGameGiftsFragment>().texts().any { it.contains("PUZZLE-GB1") })
    }

    @Test
    fun aSparePieceSharedToANumberLeavesThePlayerAndReachesTheFriend() {
        val activity = openGame(USER, PASSWORD)
        activity.top<PuzzleGameMainFragment>().click(R.id.btnShare)
        activity.top<PuzzleGameShareDetailFragment>().click(R.id.includeButtons, R.id.btnSelect)
        val select = activity.top<PuzzleGameSelectDetailFragment>()
        select.click(R.id.cbSelectItem)
        select.click(R.id.btnApply)
        val share = activity.top<PuzzleGameShareDetailFragment>()
        share.requireView().findViewById<TextView>(R.id.etPhone).apply {
            text = FRIEND
            onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        }
        settle()
        share.click(R.id.includeButtons, R.id.btnSend)
        assertEquals(listOf(101, 102, 103, 104, 201, 201), BackendServer.puzzlePieces(USER))
        assertEquals(listOf(202, 102), BackendServer.donatedPieces(FRIEND))
    }

    @Test
    fun piecesFromAFriendJoinThePlayersOwn() {
        val activity = openGame(FRIEND, FRIEND_PASSWORD)
        activity.top<PuzzleGameMainFragment>().click(R.id.btnFromFriends)
        activity.top<PuzzlesFromFriendsFragment>().click(R.id.btnAccept)
        assertEquals(listOf(301, 202), BackendServer.puzzlePieces(FRIEND))
        assertEquals(emptyList<Int>(), BackendServer.donatedPieces(FRIEND))
    }

    /** Starts the app with the game's link, logs in on the way, and waits for the game's main screen. */
    private fun openGame(phone: String, password: String): MainActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("intouch://puzzles"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle(4)
        activity.findViewById<View>(R.id.btnLogin).performClick(); settle()
        activity.top<LoginByPasswordFragment>().presenter.loginPressed(phone, password)
        settle(4)
        activity.top<PuzzleGameMainFragment>()
        return activity
    }

    private inline fun <reified F : Fragment> MainActivity.top(): F =
        supportFragmentManager.findFragmentById(R.id.container) as F

    /** Clicks the first view of the last id, inside those of the ids before it. */
    private fun Fragment.click(vararg ids: Int) {
        ids.fold(requireView()) { view, id -> view.findViewById(id) }.performClick()
        settle(2)
    }

    private fun Fragment.texts(): List<String> = views(requireView()).mapNotNull { (it as? TextView)?.text?.toString() }.toList()

    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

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
        const val FRIEND = "9780002222"
        const val FRIEND_PASSWORD = "Anna2024"
    }
}

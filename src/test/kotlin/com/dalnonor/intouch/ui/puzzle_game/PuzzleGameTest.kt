/*
 * Opens the puzzle game from the My tab's carousel and checks it against the backend. One test
 * checks that a finished collection is listed with a dd.mm.yyyy date. The other sends a spare
 * piece: a number outside the game is refused, and then the piece goes to a number that takes
 * part. A reset runs before each test so that pieces and collections start out as the backend's
 * data has them.
 */
package com.dalnonor.intouch.ui.puzzle_game

import com.dalnonor.intouch.AppTestRunner
import com.dalnonor.intouch.ui.AppDriver
import com.dalnonor.intouch.ui.AppDriver.find
import com.dalnonor.intouch.ui.AppDriver.tap
import com.dalnonor.intouch.ui.AppDriver.texts
import com.dalnonor.intouch.ui.AppDriver.type
import com.dalnonor.intouch.ui.AppDriver.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/**
 * The puzzle game, opened from the My tab's carousel, against the backend stand-in.
 */
@RunWith(AppTestRunner::class)
class PuzzleGameTest {

    @Before
    fun reset() = BackendServer.reset()

    /**
     * The share button showing is taken as the sign that the game's main screen has loaded.
     */
    private fun openGame() {
        AppDriver.startSignedIn()
        waitFor { find("Соберите пазл и получите подарок") != null }
        tap("Соберите пазл и получите подарок")
        waitFor { find("btnShare") != null }
    }

    @Test
    fun finishedCollectionListedWithItsDate() {
        openGame()
        tap("btnCollections")
        waitFor { find("Крымские горы") != null }
        // matches() requires the whole text to be the date line, such as "Получено 05.03.2025".
        assertTrue(texts().any { Regex("Получено \\d\\d\\.\\d\\d\\.\\d{4}").matches(it) })
    }

    @Test
    fun sparePieceSentToAFriendNotToANumberOutsideTheGame() {
        openGame()
        tap("btnShare")
        waitFor { find("btnSelect") != null }
        tap("btnSelect")
        waitFor { find("cbSelectItem") != null }
        tap("cbSelectItem")
        tap("btnApply")
        // back on the sending screen, rebuilt from its view state with the chosen piece
        waitFor { find("Пазл №2") != null }

        type("etPhone", "9781234567")
        tap("btnSend")
        // A number that does not take part in the game must be refused with a message. The message
        // is closed so the number can be entered again.
        waitFor { texts().any { "Номер не участвует в акции" in it } }
        tap("Закрыть")
        type("etPhone", "9780002222")
        tap("btnSend")
        waitFor { find("btnGetPuzzle") != null }
        // The backend's record for the receiving number must list exactly these pieces, in this
        // order.
        assertEquals(listOf(202, 102), BackendServer.donatedPieces("9780002222"))
    }
}

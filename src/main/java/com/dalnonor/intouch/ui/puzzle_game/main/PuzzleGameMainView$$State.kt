/*
 * Records each main-screen command under its method name with AddToEndSingleStrategy, so a
 * reattached view gets the last game data, timer text and donated count.
 */
package com.dalnonor.intouch.ui.puzzle_game.main

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.dalnonor.intouch.data.puzzle_game.GameData
import com.dalnonor.intouch.ui.base.game.GameViewState

class `PuzzleGameMainView$$State` : GameViewState<PuzzleGameMainView>(), PuzzleGameMainView {
    override fun showGameData(gameData: GameData) =
        execute("showGameData", AddToEndSingleStrategy::class.java) { it.showGameData(gameData) }

    override fun setTimer(timeLeft: String?) = execute("setTimer", AddToEndSingleStrategy::class.java) { it.setTimer(timeLeft) }

    override fun setDonatedCount(count: Int) =
        execute("setDonatedCount", AddToEndSingleStrategy::class.java) { it.setDonatedCount(count) }
}

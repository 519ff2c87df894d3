/*
 * Declares the main screen's three own commands. Each uses AddToEndSingleStrategy, so only its
 * latest value is kept for views that attach later.
 */
package com.dalnonor.intouch.ui.puzzle_game.main

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.data.puzzle_game.GameData
import com.dalnonor.intouch.ui.base.BaseGameView

/**
 * The game's main screen: the promotion, the time left to the next piece and the ways to the other
 * screens.
 */
interface PuzzleGameMainView : BaseGameView {

    /**
     * Fills the title, description, finish date and collection counts.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showGameData(gameData: GameData)

    /** The time left as "HH:MM:SS", or null once the next piece can be taken. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTimer(timeLeft: String?)

    /**
     * Shown in the from-friends button's label.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDonatedCount(count: Int)
}

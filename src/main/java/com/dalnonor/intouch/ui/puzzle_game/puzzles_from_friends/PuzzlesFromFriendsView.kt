/*
 * Declares the friends'-pieces screen's contract: one list command that the view state keeps as a
 * single latest entry.
 */
package com.dalnonor.intouch.ui.puzzle_game.puzzles_from_friends

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.ui.base.BaseGameView
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.PuzzleDataItem

/**
 * The pieces other players gave, to be accepted all at once.
 */
interface PuzzlesFromFriendsView : BaseGameView {

    /**
     * The list and isAcceptEnabled travel in one command, so a replay restores both exactly as
     * they were last sent.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initList(itemList: List<PuzzleDataItem>, isAcceptEnabled: Boolean)
}

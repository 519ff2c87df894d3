/*
 * Declares the select screen's contract, which PuzzleGameSelectDetailView$$State mirrors.
 */
package com.dalnonor.intouch.ui.puzzle_game.select_detail

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.ui.base.BaseGameView
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.PuzzleDataItem

/**
 * The player's spare pieces by collection, each to be checked for sharing.
 */
interface PuzzleGameSelectDetailView : BaseGameView {

    /**
     * The full row list goes in one call, and a newer call replaces the older one in the replay
     * queue.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initList(itemList: List<PuzzleDataItem>)
}

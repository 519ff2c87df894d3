/*
 * Queues the select screen's list command. Only its latest call is kept for replay to a recreated
 * view.
 */
package com.dalnonor.intouch.ui.puzzle_game.select_detail

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.dalnonor.intouch.ui.base.game.GameViewState
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.PuzzleDataItem

class `PuzzleGameSelectDetailView$$State` : GameViewState<PuzzleGameSelectDetailView>(), PuzzleGameSelectDetailView {
    override fun initList(itemList: List<PuzzleDataItem>) =
        execute("initList", AddToEndSingleStrategy::class.java) { it.initList(itemList) }
}

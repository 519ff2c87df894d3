/*
 * Replays the share screen's commands to a new or recreated view. The full list and the button
 * state keep only their latest call, while added, replaced and removed rows queue up in order
 * after it.
 */
package com.dalnonor.intouch.ui.puzzle_game.share_detail

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.dalnonor.intouch.ui.base.game.GameViewState
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.PuzzleDataItem

class `PuzzleGameShareDetailView$$State` : GameViewState<PuzzleGameShareDetailView>(), PuzzleGameShareDetailView {
    override fun initView(itemList: List<PuzzleDataItem>) =
        execute("initView", AddToEndSingleStrategy::class.java) { it.initView(itemList) }

    /**
     * AddToEndStrategy keeps every call. Row edits therefore pile up after the last initView and
     * are applied again, in the same order, on replay.
     */
    override fun addNewItem(item: PuzzleDataItem) =
        execute("addNewItem", AddToEndStrategy::class.java) { it.addNewItem(item) }

    override fun replaceItem(position: Int, item: PuzzleDataItem) =
        execute("replaceItem", AddToEndStrategy::class.java) { it.replaceItem(position, item) }

    override fun removeItem(position: Int) =
        execute("removeItem", AddToEndStrategy::class.java) { it.removeItem(position) }

    /**
     * A newer button state drops the older one from the queue.
     */
    override fun buttonSendStatus(isActive: Boolean) =
        execute("buttonSendStatus", AddToEndSingleStrategy::class.java) { it.buttonSendStatus(isActive) }
}

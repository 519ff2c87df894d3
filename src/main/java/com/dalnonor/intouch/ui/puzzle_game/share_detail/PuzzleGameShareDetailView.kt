/*
 * Declares the contract between the share presenter and its screen. The positions sent with the
 * row commands are indices into the presenter's own row list, which the view's list must mirror.
 */
package com.dalnonor.intouch.ui.puzzle_game.share_detail

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.ui.base.BaseGameView
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.PuzzleDataItem

/**
 * The list of the sharing screen is given once and then changed row by row; the changes are kept in
 * order, so a recreated view rebuilds the same list.
 */
interface PuzzleGameShareDetailView : BaseGameView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initView(itemList: List<PuzzleDataItem>)

    @StateStrategyType(AddToEndStrategy::class)
    fun addNewItem(item: PuzzleDataItem)

    @StateStrategyType(AddToEndStrategy::class)
    fun replaceItem(position: Int, item: PuzzleDataItem)

    /**
     * The presenter removes from the last row down, so each position is still valid when it
     * arrives.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun removeItem(position: Int)

    /**
     * Only the newest state matters, so a single entry is kept.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun buttonSendStatus(isActive: Boolean)
}

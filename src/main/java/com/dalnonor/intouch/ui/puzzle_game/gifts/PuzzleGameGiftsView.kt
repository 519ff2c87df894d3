/*
 * Declares the gifts screen's one command. Its rows mix Gift values and a stub item, hence
 * List<Any>.
 */
package com.dalnonor.intouch.ui.puzzle_game.gifts

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.ui.base.BaseGameView

/**
 * The gifts of gathered collections (Gift rows), or a stub (GiftStubItem) when there are none.
 */
interface PuzzleGameGiftsView : BaseGameView {

    /**
     * AddToEndSingleStrategy keeps just the newest list for views that attach later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setGifts(items: List<Any>)
}

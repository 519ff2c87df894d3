/*
 * Records setGifts under the tag "setGifts" with AddToEndSingleStrategy, so only the latest list
 * is kept and replayed to a view that attaches.
 */
package com.dalnonor.intouch.ui.puzzle_game.gifts

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.dalnonor.intouch.ui.base.game.GameViewState

class `PuzzleGameGiftsView$$State` : GameViewState<PuzzleGameGiftsView>(), PuzzleGameGiftsView {
    override fun setGifts(items: List<Any>) = execute("setGifts", AddToEndSingleStrategy::class.java) { it.setGifts(items) }
}

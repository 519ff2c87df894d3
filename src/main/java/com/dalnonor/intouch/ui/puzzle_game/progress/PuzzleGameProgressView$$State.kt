/*
 * Records showProgress under the tag "showProgress" with AddToEndSingleStrategy, so a reattached
 * view gets the latest collection, piece and gift without the presenter calling again.
 */
package com.dalnonor.intouch.ui.puzzle_game.progress

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.dalnonor.intouch.data.puzzle_game.Collection
import com.dalnonor.intouch.data.puzzle_game.Gift
import com.dalnonor.intouch.data.puzzle_game.ReceivedPuzzle
import com.dalnonor.intouch.ui.base.game.GameViewState

class `PuzzleGameProgressView$$State` : GameViewState<PuzzleGameProgressView>(), PuzzleGameProgressView {
    override fun showProgress(collection: Collection, receivedPuzzle: ReceivedPuzzle?, gift: Gift?) =
        execute("showProgress", AddToEndSingleStrategy::class.java) { it.showProgress(collection, receivedPuzzle, gift) }
}

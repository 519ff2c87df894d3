/*
 * Declares the progress screen's one command. AddToEndSingleStrategy keeps only the latest
 * progress for replay.
 */
package com.dalnonor.intouch.ui.puzzle_game.progress

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.data.puzzle_game.Collection
import com.dalnonor.intouch.data.puzzle_game.Gift
import com.dalnonor.intouch.data.puzzle_game.ReceivedPuzzle
import com.dalnonor.intouch.ui.base.BaseGameView

/**
 * A collection's pieces, with the piece just received and the gift it brought, if any.
 */
interface PuzzleGameProgressView : BaseGameView {

    /**
     * A null receivedPuzzle or gift hides that line on the screen.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgress(collection: Collection, receivedPuzzle: ReceivedPuzzle?, gift: Gift?)
}

/*
 * Gives Moxy the view state for PuzzleGameProgressPresenter: each call returns a new
 * PuzzleGameProgressView$$State to hold its commands.
 */
package com.dalnonor.intouch.ui.puzzle_game.progress

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PuzzleGameProgressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PuzzleGameProgressView$$State`()
}

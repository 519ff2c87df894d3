/*
 * Gives Moxy the view state for PuzzleGameMainPresenter: each call returns a new
 * PuzzleGameMainView$$State to hold its view commands.
 */
package com.dalnonor.intouch.ui.puzzle_game.main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PuzzleGameMainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PuzzleGameMainView$$State`()
}

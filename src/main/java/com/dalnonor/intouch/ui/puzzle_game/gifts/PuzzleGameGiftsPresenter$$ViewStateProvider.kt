/*
 * Gives Moxy the view state for PuzzleGameGiftsPresenter: each call returns a new
 * PuzzleGameGiftsView$$State to hold its view commands.
 */
package com.dalnonor.intouch.ui.puzzle_game.gifts

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PuzzleGameGiftsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PuzzleGameGiftsView$$State`()
}

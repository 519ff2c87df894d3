/*
 * Gives the select presenter a fresh PuzzleGameSelectDetailView$$State, which carries its commands
 * to the view and replays them.
 */
package com.dalnonor.intouch.ui.puzzle_game.select_detail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PuzzleGameSelectDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PuzzleGameSelectDetailView$$State`()
}

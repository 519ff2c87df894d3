/*
 * Gives the share presenter a fresh PuzzleGameShareDetailView$$State, which carries its commands
 * to the view and replays them in order.
 */
package com.dalnonor.intouch.ui.puzzle_game.share_detail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PuzzleGameShareDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PuzzleGameShareDetailView$$State`()
}

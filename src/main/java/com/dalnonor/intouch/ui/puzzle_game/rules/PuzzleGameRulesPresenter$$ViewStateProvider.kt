/*
 * Gives the rules presenter a fresh PuzzleGameRulesView$$State, which carries its commands to the
 * view and replays them.
 */
package com.dalnonor.intouch.ui.puzzle_game.rules

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PuzzleGameRulesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PuzzleGameRulesView$$State`()
}

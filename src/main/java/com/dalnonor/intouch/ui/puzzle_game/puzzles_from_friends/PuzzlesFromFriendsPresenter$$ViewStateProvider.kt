/*
 * Gives Moxy the view state for PuzzlesFromFriendsPresenter: each call returns a new
 * PuzzlesFromFriendsView$$State holding its commands.
 */
package com.dalnonor.intouch.ui.puzzle_game.puzzles_from_friends

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PuzzlesFromFriendsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PuzzlesFromFriendsView$$State`()
}

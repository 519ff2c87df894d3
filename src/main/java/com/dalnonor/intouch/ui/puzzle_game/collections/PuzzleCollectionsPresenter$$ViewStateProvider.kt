/*
 * Supplies the view-state object paired with PuzzleCollectionsPresenter, building a fresh
 * `PuzzleCollectionsView$$State` on each call.
 */
package com.dalnonor.intouch.ui.puzzle_game.collections

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PuzzleCollectionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PuzzleCollectionsView$$State`()
}

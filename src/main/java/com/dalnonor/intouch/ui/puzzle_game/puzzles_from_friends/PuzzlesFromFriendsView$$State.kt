/*
 * Records the friends'-pieces screen's list command so that Moxy can replay it to a view that
 * attaches or reattaches.
 */
package com.dalnonor.intouch.ui.puzzle_game.puzzles_from_friends

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.dalnonor.intouch.ui.base.game.GameViewState
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.PuzzleDataItem

class `PuzzlesFromFriendsView$$State` : GameViewState<PuzzlesFromFriendsView>(), PuzzlesFromFriendsView {
    /**
     * Under AddToEndSingleStrategy, a new call drops the earlier one with the same tag, so a
     * replay gives the view only the latest list.
     */
    override fun initList(itemList: List<PuzzleDataItem>, isAcceptEnabled: Boolean) =
        execute("initList", AddToEndSingleStrategy::class.java) { it.initList(itemList, isAcceptEnabled) }
}

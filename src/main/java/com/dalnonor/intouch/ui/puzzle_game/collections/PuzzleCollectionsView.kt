/*
 * Declares the screen's own display calls, a collection list and an empty stub, on top of
 * BaseGameView's shared calls.
 */
package com.dalnonor.intouch.ui.puzzle_game.collections

import com.dalnonor.intouch.data.puzzle_game.Collection
import com.dalnonor.intouch.ui.base.BaseGameView
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.StubItem

interface PuzzleCollectionsView : BaseGameView {

    fun setCollectionsList(collectionList: List<Collection>)

    fun setEmptyStub(item: StubItem)

}

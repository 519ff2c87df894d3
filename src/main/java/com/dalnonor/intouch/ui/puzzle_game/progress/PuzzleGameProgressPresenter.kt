/*
 * Shows one collection's progress once, at first attach, from fields the fragment sets, over the
 * background shared by the game's other screens. Its buttons open the gifts or the rules, or go
 * back.
 */
package com.dalnonor.intouch.ui.puzzle_game.progress

import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.data.puzzle_game.Collection
import com.dalnonor.intouch.data.puzzle_game.Gift
import com.dalnonor.intouch.data.puzzle_game.ReceivedPuzzle
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.ui.base.game.GamePresenter
import javax.inject.Inject

@InjectViewState
class PuzzleGameProgressPresenter @Inject constructor() : GamePresenter<PuzzleGameProgressView>() {

    /**
     * Set before the first attach. Without a collection nothing is shown, while receivedPuzzle and
     * gift may stay null.
     */
    var collection: Collection? = null
    var receivedPuzzle: ReceivedPuzzle? = null
    var gift: Gift? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setBackgroundImage(gameDataStash.getOtherScreenBitmap())
        collection?.let { viewState.showProgress(it, receivedPuzzle, gift) }
    }

    fun onGiftsPressed() {
        // The gifts are fetched first; navigation happens only once they arrive.
        gameRepository.getGifts().withProgress().subscriber {
            router.navigateTo(Screens.gameGiftsScreen(it))
        }
    }

    fun onQuestionPressed() {
        router.navigateTo(Screens.gameRulesScreen())
    }

    fun onBackPressed() {
        router.exit()
    }
}

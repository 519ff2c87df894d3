/*
 * Keeps the gift list for the gifts screen and pushes it to the view at first attach and after
 * each activation. An empty list is shown as one stub row. Activation calls the repository under a
 * progress indicator.
 */
package com.dalnonor.intouch.ui.puzzle_game.gifts

import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.puzzle_game.Gift
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.ui.base.game.GamePresenter
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.GiftStubItem
import com.dalnonor.intouch.utils.extensions.localise
import javax.inject.Inject

/**
 * Shows the gifts; activating one replaces it by the server's activated gift with its promo code.
 */
@InjectViewState
class PuzzleGameGiftsPresenter @Inject constructor() : GamePresenter<PuzzleGameGiftsView>() {

    /**
     * Starts empty and is read at first attach, so it must be assigned before the view first
     * attaches or nothing shows until an activation.
     */
    var giftList: List<Gift> = listOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setBackgroundImage(gameDataStash.getOtherScreenBitmap())
        showGifts()
    }

    private fun showGifts() {
        // A list with no gifts becomes one GiftStubItem with the empty-list text in the secondary
        // colour, so the view always gets at least one row.
        viewState.setGifts(giftList.ifEmpty { listOf(GiftStubItem(localise(R.string.game_gifts_empty), secondaryTextColor)) })
    }

    fun onActivatePressed(gift: Gift) {
        gameRepository.activateGift(gift.id).withProgress().subscriber { activated ->
            giftList = giftList.map { if (it.id == activated.id) activated else it }
            showGifts()
        }
    }

    fun onQuestionPressed() {
        router.navigateTo(Screens.gameRulesScreen())
    }

    fun onBackPressed() {
        router.exit()
    }
}

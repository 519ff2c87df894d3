/*
 * Builds the donated-pieces list at first attach and handles accepting them. The rows are a title,
 * then one row per donated piece, or a single stub row when none were donated; accept is offered
 * only in the first case. Accepting shows a progress view for the whole request and, on success,
 * shows a message and closes the screen.
 */
package com.dalnonor.intouch.ui.puzzle_game.puzzles_from_friends

import android.graphics.Color
import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.puzzle_game.DonatedPiece
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.ui.base.game.GamePresenter
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.PuzzleDataItem
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.PuzzleFromFriendItem
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.ScreenTitleItem
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.StubItem
import com.dalnonor.intouch.utils.extensions.localise
import javax.inject.Inject

/**
 * Lists the donated pieces; accepting adds them all to the player's pieces and leaves the screen.
 */
@InjectViewState
class PuzzlesFromFriendsPresenter @Inject constructor() : GamePresenter<PuzzlesFromFriendsView>() {

    /**
     * Set from the fragment's arguments before the first attach, and read only then.
     */
    var donatedPieces: List<DonatedPiece> = listOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setBackgroundImage(gameDataStash.getOtherScreenBitmap())
        val items = mutableListOf<PuzzleDataItem>(ScreenTitleItem(localise(R.string.game_from_friends_title), primaryTextColor))
        // Each row's title holds the piece number and collection name, and its description holds
        // the giver's fromMsisdn. The colour strings are parsed to ints, and parseColor throws on
        // a string it cannot parse.
        items += donatedPieces.map {
            PuzzleFromFriendItem(
                it.piece.id, it.piece.image, localise(R.string.game_piece_title_format, it.piece.number, it.piece.collectionName),
                localise(R.string.game_from_format, it.fromMsisdn), Color.parseColor(primaryTextColor), Color.parseColor(secondaryTextColor)
            )
        }.ifEmpty { listOf(StubItem(localise(R.string.game_from_friends_empty), secondaryTextColor)) }
        // For example, two donated pieces give three rows with accept enabled; none give the title
        // and stub with accept hidden.
        viewState.initList(items, donatedPieces.isNotEmpty())
    }

    fun onAcceptPressed() {
        // doFinally hides the progress view after success and error alike; only success shows the
        // message and exits.
        gameRepository.acceptDonatedPieces()
            .doOnSubscribe { viewState.showProgressView() }
            .doFinally { viewState.hideProgressView() }
            .subscriber {
                viewState.showMessage(localise(R.string.game_from_friends_accepted))
                router.exit()
            }
    }

    fun onQuestionPressed() {
        router.navigateTo(Screens.gameRulesScreen())
    }

    fun onBackPressed() {
        router.exit()
    }
}

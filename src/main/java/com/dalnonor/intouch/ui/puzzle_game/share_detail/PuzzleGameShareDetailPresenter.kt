/*
 * Keeps the share screen's rows in items and mirrors every change to the view row by row, so the
 * two lists stay index-aligned. The rows are the title, the phone field, the selected-pieces
 * title, then either the chosen pieces or a stub. Spare pieces are fetched on attach, and fetched
 * again before the select screen opens if they are still missing. The select screen's result
 * replaces the tail of the list, and the send button is re-evaluated after each change.
 */
package com.dalnonor.intouch.ui.puzzle_game.share_detail

import android.graphics.Color
import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.puzzle_game.RedundantPieces
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.ui.base.game.GamePresenter
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.PhoneNumberItem
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.PuzzleDataItem
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.ScreenTitleItem
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.SelectedDetailItem
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.SelectedDetailTitleItem
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.StubItem
import com.dalnonor.intouch.utils.extensions.clearPhoneNumber
import com.dalnonor.intouch.utils.extensions.localise
import javax.inject.Inject

/**
 * Gives the player's spare pieces to another number: the pieces are chosen on the select screen,
 * and sending is possible once there are pieces and a whole number.
 */
@InjectViewState
class PuzzleGameShareDetailPresenter @Inject constructor() : GamePresenter<PuzzleGameShareDetailView>() {

    /** The rows as the view shows them. */
    private val items = mutableListOf<PuzzleDataItem>()
    /**
     * Handed to the select screen so that its checks start from the current choice.
     */
    private var selected: List<SelectedDetailItem> = listOf()
    /**
     * Null until a fetch arrives. onAddPuzzlePressed fetches again while it is still null.
     */
    private var redundantPieces: RedundantPieces? = null
    /**
     * Null until the phone is entered or picked, and sending stays off while it is null.
     */
    private var phone: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setBackgroundImage(gameDataStash.getOtherScreenBitmap())
        items += ScreenTitleItem(localise(R.string.game_share_title), primaryTextColor)
        // Second row. setPhoneNumber finds it by type, not by a fixed position.
        items += phoneItem()
        items += SelectedDetailTitleItem(localise(R.string.game_share_selected_title), primaryTextColor)
        // Until pieces are chosen, the stub is the only row after the selected-pieces title.
        items += stubItem()
        // A copy is sent, so later changes to items reach the view only through the row commands.
        viewState.initView(items.toList())
        // Off at the start: there is no phone and no chosen piece yet.
        viewState.buttonSendStatus(false)
        // Fetched without a progress view. The result is only stored here.
        gameRepository.getRedundantPieces().subscriber { redundantPieces = it }
    }

    private fun stubItem() = StubItem(localise(R.string.game_share_stub), secondaryTextColor)

    /**
     * Rebuilding this row is how a stored phone reaches the field. Each colour has its own
     * fallback when the settings or one of their values is missing.
     */
    private fun phoneItem() = gameDataStash.puzzleGameData?.viewSettings.let {
        PhoneNumberItem(
            phone, primaryTextColor, secondaryTextColor, it?.secondaryButtonColor ?: "#33FFFFFF",
            it?.primaryButtonTextColor ?: "#FFFFFF", Color.parseColor(it?.primaryButtonColor ?: "#FF7A00")
        )
    }

    fun onAddPuzzlePressed() {
        // While the pieces are missing, the tap fetches them with progress and returns at once.
        // The callback stores them and runs this method again.
        val redundant = redundantPieces
            ?: return gameRepository.getRedundantPieces().withProgress().subscriber {
                redundantPieces = it
                onAddPuzzlePressed()
            }
        // The listener is set before navigating, so it is in place when the select screen sends
        // SELECTED_PIECES.
        router.setResultListener(SELECTED_PIECES) {
            @Suppress("UNCHECKED_CAST")
            onPiecesSelected(it as List<SelectedDetailItem>)
        }
        router.navigateTo(Screens.gameSelectDetailScreen(selected, redundant))
    }

    /** The rows after the title of the selected pieces give way to the new selection. */
    private fun onPiecesSelected(pieces: List<SelectedDetailItem>) {
        selected = pieces
        // Example: with rows title, phone, selected title and two pieces (indices 0 to 4), first
        // is 3. If no such title existed, indexOfFirst would give -1 and first 0, removing every
        // row.
        val first = items.indexOfFirst { it is SelectedDetailTitleItem } + 1
        // Removing from the end keeps the lower positions valid. Each removal goes to the view at
        // the same index, so both lists stay aligned.
        for (position in items.lastIndex downTo first) {
            items.removeAt(position)
            viewState.removeItem(position)
        }
        // An empty selection puts the stub back, so the tail is never empty.
        pieces.ifEmpty { listOf(stubItem()) }.forEach {
            items += it
            viewState.addNewItem(it)
        }
        updateSendStatus()
    }

    fun onRemovePuzzlePressed(itemId: Int) {
        // Reuses the full tail rebuild. An id that is not selected leaves the choice unchanged but
        // still redraws the tail.
        onPiecesSelected(selected.filter { it.id != itemId })
    }

    fun onPhoneNumberEditCompleted(text: String) {
        // Only the stored, cleaned value changes. The phone row is not rebuilt.
        phone = text.clearPhoneNumber()
        updateSendStatus()
    }

    /** A number picked from the contacts, without its country code. */
    fun setPhoneNumber(phone: String) {
        // Stored as given, without clearPhoneNumber.
        this.phone = phone
        // Found by type, so this must run after onFirstViewAttach has added the phone row.
        val position = items.indexOfFirst { it is PhoneNumberItem }
        items[position] = phoneItem()
        viewState.replaceItem(position, items[position])
        updateSendStatus()
    }

    private fun updateSendStatus() {
        // Example: a null or blank phone, or no pieces, gives false. A non-blank phone with one
        // piece gives true.
        viewState.buttonSendStatus(!phone.isNullOrBlank() && selected.isNotEmpty())
    }

    fun onSendPuzzlePressed() {
        // With no phone, no request is made.
        val phone = phone ?: return
        gameRepository.shareRedundantPieces(phone, selected.map { it.id })
            .doOnSubscribe {
                // The button turns off and progress shows as the request starts, so it cannot be
                // tapped again while the request runs.
                viewState.buttonSendStatus(false)
                viewState.showProgressView()
            }
            .doFinally { onRequestFinished(this) }
            .subscriber { answer ->
                viewState.showMessage(answer)
                // The screen closes only once an answer has arrived and been shown.
                router.exit()
            }
    }

    fun onQuestionPressed() {
        // The rules screen opens on top, and back returns here.
        router.navigateTo(Screens.gameRulesScreen())
    }

    fun onBackPressed() {
        router.exit()
    }

    companion object {
        /** The key under which the select screen sends the chosen pieces back. */
        const val SELECTED_PIECES = "SELECTED_PIECES"

        // Entry point of PresenterCleanupAction (15)
        @JvmStatic
        fun onRequestFinished(presenter: PuzzleGameShareDetailPresenter) {
            // doFinally runs this on success and on failure alike. It hides progress and turns the
            // button back on only if the phone and the selection still allow it.
            presenter.viewState.hideProgressView()
            presenter.updateSendStatus()
        }
    }
}

/*
 * The fragment sets selectedItems and redundantPieces before the first attach. onFirstViewAttach
 * turns them into the displayed rows and into a parallel list of returnable pieces. Later taps
 * only edit selectedIds, and apply filters the parallel list by those ids before handing it to the
 * share presenter under its result key.
 */
package com.dalnonor.intouch.ui.puzzle_game.select_detail

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.puzzle_game.RedundantPieces
import com.dalnonor.intouch.ui.base.game.GamePresenter
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.AllocatedDetailItem
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.ButtonApplyItem
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.CollectionTitleItem
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.PuzzleDataItem
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.ScreenTitleItem
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.SelectedDetailItem
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.StubItem
import com.dalnonor.intouch.ui.puzzle_game.share_detail.PuzzleGameShareDetailPresenter
import com.dalnonor.intouch.utils.extensions.localise
import javax.inject.Inject

/**
 * One row per spare piece, checked when it is already selected; applying sends the checked ones
 * back to the sharing screen.
 */
@InjectViewState
class PuzzleGameSelectDetailPresenter @Inject constructor() : GamePresenter<PuzzleGameSelectDetailView>() {

    /**
     * Only the ids of these items are used, and only to seed selectedIds.
     */
    var selectedItems: List<SelectedDetailItem> = listOf()
    /**
     * With this empty default, the screen shows just the title and the stub row.
     */
    var redundantPieces: RedundantPieces = RedundantPieces(0, listOf())
    /**
     * A set, so checking a piece twice keeps one id and unchecking an absent id does nothing.
     */
    private val selectedIds = mutableSetOf<Int>()
    /**
     * Filled once in onFirstViewAttach. Apply filters this list, so the result follows row order,
     * not the order in which pieces were checked.
     */
    private val pieces = mutableListOf<SelectedDetailItem>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setBackgroundImage(gameDataStash.getOtherScreenBitmap())
        val settings = gameDataStash.puzzleGameData?.viewSettings
        // Falls back to the fixed colour when the settings or their button colour are missing.
        val buttonColor = Color.parseColor(settings?.primaryButtonColor ?: "#FF7A00")
        // Pieces chosen on an earlier visit stay checked, because their ids are in the set before
        // any row reads it.
        selectedIds += selectedItems.map { it.id }
        val items = mutableListOf<PuzzleDataItem>(ScreenTitleItem(localise(R.string.game_select_title), primaryTextColor))
        // groupBy keeps first-seen order. Example: pieces a1 in X, b1 in Y, a2 in X give the rows
        // X title, a1, a2, Y title, b1.
        redundantPieces.pieces.groupBy { it.first.collectionName }.forEach { (collectionName, collectionPieces) ->
            items += CollectionTitleItem(collectionName, primaryTextColor)
            // Each entry pairs a piece with its spare count. The count only appears in the row
            // text.
            collectionPieces.forEach { (piece, count) ->
                val title = localise(R.string.game_piece_number_format, piece.number)
                // The item returned to the share screen is built alongside its row, so both carry
                // the same piece id.
                pieces += SelectedDetailItem(
                    piece.id, piece.image, title, collectionName,
                    Color.parseColor(primaryTextColor), Color.parseColor(secondaryTextColor)
                )
                // The checked flag reflects selectedIds as they stand when the row is built.
                items += AllocatedDetailItem(
                    piece.id, piece.image, localise(R.string.game_piece_spare_format, title, count), null,
                    Color.parseColor(primaryTextColor), Color.parseColor(secondaryTextColor),
                    ColorStateList.valueOf(buttonColor), piece.id in selectedIds, settings?.secondaryButtonColor ?: "#33FFFFFF"
                )
            }
        }
        // With no spare pieces, a stub message takes the place of the apply button.
        items += if (pieces.isEmpty()) {
            StubItem(localise(R.string.game_select_empty), secondaryTextColor)
        } else {
            ButtonApplyItem(GradientDrawable().apply {
                setColor(buttonColor)
                cornerRadius = context.resources.getDimension(R.dimen.btn_corner_radius)
            })
        }
        // Sent once. Checking pieces later changes no rows from the presenter.
        viewState.initList(items)
    }

    fun onItemChecked(itemId: Int, isChecked: Boolean) {
        if (isChecked) selectedIds += itemId else selectedIds -= itemId
    }

    fun onApplyPressed() {
        // Example: pieces 4, 7 and 9 with 9 and 4 checked send [4, 9].
        router.sendResult(PuzzleGameShareDetailPresenter.SELECTED_PIECES, pieces.filter { it.id in selectedIds })
        router.exit()
    }

    fun onBackPressed() {
        router.exit()
    }
}

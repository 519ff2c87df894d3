/*
 * Drives the puzzle collections screen. On the first view attach it pushes the stored background
 * bitmap, then shows either the collection list or a localized empty stub. Tapping a collection
 * builds a dialog, but only fills and shows it once the image bitmap arrives through a
 * PublishProcessor handed to loadFromUrl, with progress shown meanwhile. Back and question taps
 * only call the router.
 */
package com.dalnonor.intouch.ui.puzzle_game.collections

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.puzzle_game.Collection
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.ui.base.game.GamePresenter
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.StubItem
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.localise
import com.dalnonor.intouch.utils.extensions.makeRoundedCorners
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

@InjectViewState
class PuzzleCollectionsPresenter @Inject constructor(): GamePresenter<PuzzleCollectionsView>(){

    /**
     * Read only in onFirstViewAttach, which runs once, so it must be filled before the first view
     * attaches; later edits never reach the view.
     */
    var collectionList: MutableList<Collection> = mutableListOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setBackgroundImage(gameDataStash.getOtherScreenBitmap())
        // The stub colour falls back to a fixed string when game data, its view settings or the
        // secondary colour is null.
        if (collectionList.isEmpty()) {
            viewState.setEmptyStub(
                StubItem(
                    localise(R.string.game_collections_empty_description),
                    gameDataStash.puzzleGameData?.viewSettings?.secondaryTextColor ?: "#B3FFFFFF"
                )
            )
        } else {
            viewState.setCollectionsList(collectionList)
        }
    }

    fun onBackPressed() {
        router.exit()
    }

    fun onCollectionPressed(collection: Collection) {
        val itemDialogView = LayoutInflater.from(context)
            .inflate(R.layout.game_collection_dialog, null)

        val descriptionDialog = AlertDialog.Builder(context)
            .setCancelable(true)
            .setView(itemDialogView)
            .create()
        // With a null image nothing is loaded and the built dialog is never shown.
        collection.image?.let { image ->
            // The dialog is filled and shown once the loaded bitmap arrives
            val bitmapProcessor = PublishProcessor.create<Bitmap>().apply {
                // The chain subscribes at once, so progress shows before loading starts. doFinally
                // hides it on completion, error or cancel, and each emitted bitmap fills and shows
                // the dialog again.
                doOnSubscribe { viewState.showProgressView() }
                    .doFinally { hideProgress(this@PuzzleCollectionsPresenter) }
                    .doOnNext { bitmap -> onCollectionImageLoaded(descriptionDialog, itemDialogView, collection, bitmap) }.subscribe()
            }
            loadFromUrl(image, bitmapProcessor)
        }
    }

    fun onQuestionPressed() {
        router.navigateTo(Screens.gameRulesScreen())
    }

    // Entry points of PresenterCleanupAction (14) and MyWinCombinedConsumer (1)
    companion object {
        @JvmStatic
        fun hideProgress(presenter: PuzzleCollectionsPresenter) {
            presenter.viewState.hideProgressView()
        }

        /**
         * Sets a transparent window background, wires the close view to dismiss, and fills the
         * title and a rounded copy of the bitmap before showing the dialog.
         */
        @JvmStatic
        fun onCollectionImageLoaded(descriptionDialog: AlertDialog, itemDialogView: View, collection: Collection, bitmap: Bitmap) {
            descriptionDialog.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            itemDialogView.findViewById<View>(R.id.ivClose).clicker {
                descriptionDialog.dismiss()
            }
            itemDialogView.findViewById<TextView>(R.id.tvTitle).text = collection.name
            itemDialogView.findViewById<ImageView>(R.id.ivImage).apply { setImageBitmap(bitmap.makeRoundedCorners(12, 12, 12 , 12, 12f, 12f)) }
            descriptionDialog.show()
        }
    }

}

/*
 * Shows one collection's progress: the title, the received count, the piece just received and its
 * gift, and a list of the pieces in rvPieces. The arguments carry the collection, piece and gift.
 * providePresenter copies them into the injected presenter before Moxy uses it, and the presenter
 * calls showProgress at first attach. Only the gifts button and the toolbar actions lead back to
 * the presenter.
 */
package com.dalnonor.intouch.ui.puzzle_game.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.puzzle_game.Collection
import com.dalnonor.intouch.data.puzzle_game.Gift
import com.dalnonor.intouch.data.puzzle_game.ReceivedPuzzle
import com.dalnonor.intouch.databinding.FragmentGameProgressBinding
import com.dalnonor.intouch.di.GameComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter
import com.dalnonor.intouch.ui.base.game.BaseGameFragment
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.loadUrl
import com.dalnonor.intouch.utils.extensions.localise
import javax.inject.Inject

class PuzzleGameProgressFragment : BaseGameFragment<FragmentGameProgressBinding>(), PuzzleGameProgressView,
    BaseActivity.BackButtonPressed, BaseActivity.ActivityState {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGameProgressBinding
        get() = FragmentGameProgressBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: PuzzleGameProgressPresenter

    @ProvidePresenter
    fun providePresenter() = presenter.apply {
        // A missing key reads as null, and each value is cast to its nullable type. A null
        // collection makes the presenter skip showProgress.
        collection = arguments?.getSerializable(COLLECTION) as Collection?
        receivedPuzzle = arguments?.getSerializable(RECEIVED_PUZZLE) as ReceivedPuzzle?
        gift = arguments?.getSerializable(GIFT) as Gift?
    }

    /** A received piece shows its picture, a missing one only its number. */
    private val adapter by lazy {
        // Lazy, so it is built on first use in onViewCreated.
        TelecomSrvAdapter().apply {
            addViewHolder(Collection.Piece::class, R.layout.game_progress_piece_item, { piece ->
                findViewById<ImageView>(R.id.ivImage).apply {
                    // Received pieces load piece.image with ic_image as placeholder. Others show
                    // ic_image itself at 0.3 alpha. Every piece, received or not, gets its number
                    // text.
                    if (piece.isReceived) loadUrl(piece.image, R.drawable.ic_image) else setImageResource(R.drawable.ic_image)
                    alpha = if (piece.isReceived) 1.0f else 0.3f
                }
                findViewById<TextView>(R.id.tvNumber).apply { text = localise(R.string.game_piece_number_format, piece.number) }
            })
        }
    }

    override fun inject(component: GameComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpGameScreen(binding.includeToolbar, presenter, presenter::onBackPressed, presenter::onQuestionPressed)
        binding.rvPieces.adapter = adapter
        binding.btnGifts.clicker { presenter.onGiftsPressed() }
    }

    override fun showProgress(collection: Collection, receivedPuzzle: ReceivedPuzzle?, gift: Gift?) {
        binding.run {
            tvTitle.text = collection.name
            // Counts pieces with isReceived against all pieces. For example, 3 received of 8 gives
            // 3 and 8.
            tvProgress.text = localise(R.string.game_progress_format, collection.pieces.count { it.isReceived }, collection.pieces.size)
            // The received and gift lines each show only when their value is non-null, and their
            // text is null otherwise.
            tvReceived.isVisible = receivedPuzzle != null
            tvReceived.text = receivedPuzzle?.let { localise(R.string.game_received_format, it.number) }
            tvGift.isVisible = gift != null
            tvGift.text = gift?.let { localise(R.string.game_gift_received_format, it.name) }
            // The gifts button shows when this piece brought a gift or the collection has a
            // completedAt.
            btnGifts.isVisible = gift != null || collection.completedAt != null
        }
        // The adapter gets the collection's whole pieces list on every call.
        adapter.set(collection.pieces)
    }

    override fun setPrimaryTextColor(textColor: Int) {
        // The title, received and gift lines take the primary colour; only the progress line takes
        // the secondary one.
        binding.run { listOf(tvTitle, tvReceived, tvGift).forEach { it.setTextColor(textColor) } }
    }

    override fun setSecondaryTextColor(textColor: Int) {
        binding.tvProgress.setTextColor(textColor)
    }

    /**
     * The gifts button is this screen's primary button.
     */
    override val primaryButton get() = binding.btnGifts

    companion object {
        private const val COLLECTION = "collection"
        private const val RECEIVED_PUZZLE = "received_puzzle"
        private const val GIFT = "gift"

        fun newInstance(collection: Collection?, receivedPuzzle: ReceivedPuzzle?, gift: Gift?) =
            PuzzleGameProgressFragment().apply {
                // All three may be null. bundleOf stores the nulls, and providePresenter reads
                // them back as null.
                arguments = bundleOf(COLLECTION to collection, RECEIVED_PUZZLE to receivedPuzzle, GIFT to gift)
            }
    }
}

/*
 * Shows the pieces that other players gave in a ShareDetailAdapter list, with an accept button.
 * providePresenter passes the donated pieces from the arguments to the injected presenter. The
 * presenter builds the rows and calls initList, and pressing accept goes back to the presenter.
 */
package com.dalnonor.intouch.ui.puzzle_game.puzzles_from_friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.data.puzzle_game.DonatedPiece
import com.dalnonor.intouch.databinding.FragmentGamePuzzlesFromFriendsBinding
import com.dalnonor.intouch.di.GameComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.game.BaseGameFragment
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.PuzzleDataItem
import com.dalnonor.intouch.ui.puzzle_game.share_detail.ShareDetailAdapter
import com.dalnonor.intouch.utils.extensions.clicker
import javax.inject.Inject

class PuzzlesFromFriendsFragment : BaseGameFragment<FragmentGamePuzzlesFromFriendsBinding>(), PuzzlesFromFriendsView,
    BaseActivity.BackButtonPressed, BaseActivity.ActivityState {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGamePuzzlesFromFriendsBinding
        get() = FragmentGamePuzzlesFromFriendsBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: PuzzlesFromFriendsPresenter

    @ProvidePresenter
    @Suppress("UNCHECKED_CAST")
    fun providePresenter() = presenter.apply {
        // newInstance stores the list as an ArrayList. A missing key gives an empty list, so the
        // presenter shows the stub row.
        donatedPieces = arguments?.getSerializable(DONATED_PIECES) as List<DonatedPiece>? ?: listOf()
    }

    /**
     * Starts empty and is attached in onViewCreated; initList later replaces its whole list.
     */
    private val adapter = ShareDetailAdapter(arrayListOf(), null)

    override fun inject(component: GameComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpGameScreen(binding.includeToolbar, presenter, presenter::onBackPressed, presenter::onQuestionPressed)
        binding.rvPuzzles.adapter = adapter
        binding.btnAccept.clicker { presenter.onAcceptPressed() }
    }

    override fun initList(itemList: List<PuzzleDataItem>, isAcceptEnabled: Boolean) {
        // The adapter gets a mutable copy, and notifyDataSetChanged redraws every row.
        adapter.itemList = itemList.toMutableList()
        adapter.notifyDataSetChanged()
        // Accept is visible only when there is something to accept.
        binding.btnAccept.isVisible = isAcceptEnabled
    }

    override val primaryButton get() = binding.btnAccept

    companion object {
        private const val DONATED_PIECES = "donated_pieces"

        fun newInstance(donatedPieces: List<DonatedPiece>) = PuzzlesFromFriendsFragment().apply {
            // Wrapped in ArrayList so the list goes into the Bundle as a Serializable.
            arguments = bundleOf(DONATED_PIECES to ArrayList(donatedPieces))
        }
    }
}

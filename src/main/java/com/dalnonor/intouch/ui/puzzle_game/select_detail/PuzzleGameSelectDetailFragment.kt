/*
 * Shows the player's spare pieces grouped by collection and lets the player check the ones to
 * share. The preselected pieces and the spare-piece data travel in the fragment's arguments and
 * are copied into the presenter when Moxy asks for it. The presenter's rows are drawn through
 * ShareDetailAdapter. The adapter's add, remove and apply taps go straight to the presenter, which
 * tracks the checked ids.
 */
package com.dalnonor.intouch.ui.puzzle_game.select_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.data.puzzle_game.RedundantPieces
import com.dalnonor.intouch.databinding.FragmentGameSelectDetailBinding
import com.dalnonor.intouch.di.GameComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.game.BaseGameFragment
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.PuzzleDataItem
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.SelectedDetailItem
import com.dalnonor.intouch.ui.puzzle_game.share_detail.ShareDetailAdapter
import javax.inject.Inject

class PuzzleGameSelectDetailFragment : BaseGameFragment<FragmentGameSelectDetailBinding>(), PuzzleGameSelectDetailView,
    BaseActivity.BackButtonPressed, BaseActivity.ActivityState, ShareDetailAdapter.SelectItemActionListener {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGameSelectDetailBinding
        get() = FragmentGameSelectDetailBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: PuzzleGameSelectDetailPresenter

    /**
     * Moxy calls this to create the presenter. Both casts expect the arguments that newInstance
     * sets, so the fragment must be built through newInstance.
     */
    @ProvidePresenter
    @Suppress("UNCHECKED_CAST")
    fun providePresenter() = presenter.apply {
        selectedItems = arguments?.getSerializable(SELECTED_ITEMS) as List<SelectedDetailItem>
        redundantPieces = arguments?.getSerializable(REDUNDANT_PIECES) as RedundantPieces
    }

    /**
     * Starts empty. initList later swaps in the presenter's rows.
     */
    private val adapter by lazy { ShareDetailAdapter(arrayListOf(), this) }

    override fun inject(component: GameComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar back goes to presenter.onBackPressed, which only exits through the router.
        setUpGameScreen(binding.includeToolbar, presenter, presenter::onBackPressed, null)
        binding.rvSelectDetail.adapter = adapter
    }

    override fun initList(itemList: List<PuzzleDataItem>) {
        // Each initList carries the full list, so the list is copied into a mutable one and the
        // whole adapter is redrawn.
        adapter.itemList = itemList.toMutableList()
        adapter.notifyDataSetChanged()
    }

    override fun onAddItemPressed(itemId: Int) {
        // Only the presenter's set of checked ids changes. No row is redrawn.
        presenter.onItemChecked(itemId, true)
    }

    override fun onRemoveSelectedItemPressed(itemId: Int) {
        presenter.onItemChecked(itemId, false)
    }

    override fun onApplyButtonPressed() {
        presenter.onApplyPressed()
    }

    companion object {
        private const val SELECTED_ITEMS = "selected_items"
        private const val REDUNDANT_PIECES = "redundant_pieces"

        fun newInstance(selectedItemList: List<SelectedDetailItem>, redundantPieces: RedundantPieces) =
            PuzzleGameSelectDetailFragment().apply {
                // bundleOf stores each value by its runtime type. ArrayList is Serializable, so
                // the list goes in as a Serializable and comes back through getSerializable.
                arguments = bundleOf(SELECTED_ITEMS to ArrayList(selectedItemList), REDUNDANT_PIECES to redundantPieces)
            }
    }
}

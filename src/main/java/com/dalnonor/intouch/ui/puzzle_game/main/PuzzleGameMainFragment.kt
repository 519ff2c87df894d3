/*
 * Shows the game's main screen and forwards every button to PuzzleGameMainPresenter, which drives
 * what is shown through the PuzzleGameMainView calls. The fragment first makes sure a game
 * component exists for injection. Dagger then fills presenter, and Moxy takes that same instance
 * through providePresenter after the GameData from the arguments is handed to it. Text and button
 * colours arrive through the colour setters and are spread over fixed groups of views.
 */
package com.dalnonor.intouch.ui.puzzle_game.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.App
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.puzzle_game.GameData
import com.dalnonor.intouch.databinding.FragmentGameMainBinding
import com.dalnonor.intouch.di.GameComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.game.BaseGameFragment
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.localise
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class PuzzleGameMainFragment : BaseGameFragment<FragmentGameMainBinding>(), PuzzleGameMainView,
    BaseActivity.BackButtonPressed, BaseActivity.ActivityState {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGameMainBinding
        get() = FragmentGameMainBinding::inflate

    /**
     * Filled by component.inject(this). Being lateinit, it must be set before Moxy calls
     * providePresenter, or the read throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PuzzleGameMainPresenter

    @ProvidePresenter
    fun providePresenter() = presenter.apply {
        // Without arguments, as from newInstance(), gameData stays null and prepareGame receives
        // null.
        gameData = arguments?.getParcelable(GAME_DATA)
    }

    /**
     * Opened by a link, the game has no component yet, so this screen starts one before the base
     * class injects from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // A component that already exists is kept, so the game's screens share one. The
        // presenter's onDestroy destroys it.
        if (App.shared.gameComponent == null) {
            App.shared.gameComponent = App.shared.createGameComponent(requireContext(), this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun inject(component: GameComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the toolbar's back and question actions to the presenter.
        setUpGameScreen(binding.includeToolbar, presenter, presenter::onBackPressed, presenter::onQuestionPressed)
        binding.run {
            btnGetPuzzle.clicker { presenter.onGetPuzzlePressed() }
            btnProgress.clicker { presenter.onProgressPressed() }
            btnCollections.clicker { presenter.onCollectionsPressed() }
            btnGifts.clicker { presenter.onGiftsPressed() }
            btnFromFriends.clicker { presenter.onFromFriendsPressed() }
            btnShare.clicker { presenter.onSharePressed() }
        }
    }

    override fun showGameData(gameData: GameData) {
        binding.run {
            tvTitle.text = gameData.name
            tvDescription.text = gameData.description
            // A null finishAt leaves tvFinish empty. Otherwise the date is formatted as day, month
            // and four-digit year separated by dots, then put into the finish string.
            tvFinish.text = gameData.finishAt?.let {
                localise(R.string.game_main_finish_format, it.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))
            }
            // The format gets the completed count first and the total second, e.g. 2 then 5.
            tvCollections.text = localise(R.string.game_main_collections_format, gameData.completedCount, gameData.collectionsCount)
        }
    }

    override fun setTimer(timeLeft: String?) {
        // A null timeLeft means the next piece can be taken: the timer text is cleared and
        // btnGetPuzzle is enabled at full opacity. Any text disables the button and halves its
        // alpha.
        binding.tvTimer.text = timeLeft?.let { localise(R.string.game_main_timer_format, it) }
        binding.btnGetPuzzle.isEnabled = timeLeft == null
        binding.btnGetPuzzle.alpha = if (timeLeft == null) 1.0f else 0.5f
    }

    override fun setDonatedCount(count: Int) {
        // The count goes into the from-friends button's own label, not a separate view.
        binding.btnFromFriends.text = localise(R.string.game_from_friends_format, count)
    }

    override fun setPrimaryTextColor(textColor: Int) {
        // The primary colour goes to the title and the timer only. The description, finish and
        // collections lines take the secondary colour.
        binding.tvTitle.setTextColor(textColor)
        binding.tvTimer.setTextColor(textColor)
    }

    override fun setSecondaryTextColor(textColor: Int) {
        listOf(binding.tvDescription, binding.tvFinish, binding.tvCollections).forEach { it.setTextColor(textColor) }
    }

    /**
     * btnGetPuzzle is the primary button. The other five buttons share the secondary colours.
     */
    override val primaryButton get() = binding.btnGetPuzzle

    override fun setSecondaryButtonBackgroundColor(color: Int) {
        secondaryButtons().forEach { it.setBackgroundColor(color) }
    }

    override fun setSecondaryButtonTextColor(color: Int) {
        secondaryButtons().forEach { it.setTextColor(color) }
    }

    /**
     * The five buttons other than btnGetPuzzle. Both secondary colour setters apply to this same
     * set.
     */
    private fun secondaryButtons() = binding.run { listOf(btnProgress, btnCollections, btnGifts, btnFromFriends, btnShare) }

    companion object {
        /**
         * Key shared by newInstance and providePresenter for the parcelable GameData.
         */
        private const val GAME_DATA = "game_data"

        /**
         * Sets no arguments, so the presenter gets no GameData.
         */
        fun newInstance() = PuzzleGameMainFragment()

        fun newInstance(gameData: GameData) = PuzzleGameMainFragment().apply {
            arguments = bundleOf(GAME_DATA to gameData)
        }
    }
}

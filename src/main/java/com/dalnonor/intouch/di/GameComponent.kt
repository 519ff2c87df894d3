/*
 * Declares the Dagger subcomponent that serves the puzzle game's screens. It is built from a
 * fragment and that fragment's context, uses GameModule for its bindings, and keeps
 * @GameFragmentScope objects for as long as the component instance lives. Each screen gets its
 * fields filled through its own inject method, and baseViewImp exposes the shared view
 * implementation.
 */
package com.dalnonor.intouch.di

import android.content.Context
import androidx.fragment.app.Fragment
import com.dalnonor.intouch.di.annotation.FragmentContext
import com.dalnonor.intouch.di.annotation.GameFragmentScope
import com.dalnonor.intouch.di.module.GameModule
import com.dalnonor.intouch.ui.base.game.BaseGameViewImp
import com.dalnonor.intouch.ui.puzzle_game.collections.PuzzleCollectionsFragment
import com.dalnonor.intouch.ui.puzzle_game.gifts.PuzzleGameGiftsFragment
import com.dalnonor.intouch.ui.puzzle_game.main.PuzzleGameMainFragment
import com.dalnonor.intouch.ui.puzzle_game.progress.PuzzleGameProgressFragment
import com.dalnonor.intouch.ui.puzzle_game.puzzles_from_friends.PuzzlesFromFriendsFragment
import com.dalnonor.intouch.ui.puzzle_game.rules.PuzzleGameRulesFragment
import com.dalnonor.intouch.ui.puzzle_game.select_detail.PuzzleGameSelectDetailFragment
import com.dalnonor.intouch.ui.puzzle_game.share_detail.PuzzleGameShareDetailFragment
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * The graph of one puzzle game: its screens share one GameDataStash and BaseGameViewImp until the
 * game component is dropped.
 */
@GameFragmentScope
@Subcomponent(modules = [GameModule::class])
interface GameComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance @FragmentContext context: Context,
            @BindsInstance fragment: Fragment
        ): GameComponent
    }

    /**
     * Hands out BaseGameViewImp to callers that are not injected by this component.
     */
    fun baseViewImp(): BaseGameViewImp

    fun inject(fragment: PuzzleCollectionsFragment)

    fun inject(fragment: PuzzleGameGiftsFragment)

    fun inject(fragment: PuzzleGameMainFragment)

    fun inject(fragment: PuzzleGameProgressFragment)

    fun inject(fragment: PuzzlesFromFriendsFragment)

    fun inject(fragment: PuzzleGameRulesFragment)

    fun inject(fragment: PuzzleGameSelectDetailFragment)

    fun inject(fragment: PuzzleGameShareDetailFragment)
}

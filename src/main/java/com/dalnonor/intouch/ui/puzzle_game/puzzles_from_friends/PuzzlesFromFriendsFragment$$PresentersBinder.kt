/*
 * Lets Moxy list PuzzlesFromFriendsFragment's presenter field, obtain the presenter through the
 * fragment, and store it back in that field.
 */
package com.dalnonor.intouch.ui.puzzle_game.puzzles_from_friends

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `PuzzlesFromFriendsFragment$$PresentersBinder` : PresenterBinder<PuzzlesFromFriendsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<PuzzlesFromFriendsFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Tagged "presenter". providePresenter defers to the fragment, so Moxy holds the injected
     * instance with the donated pieces already set.
     */
    class presenterBinder : PresenterField<PuzzlesFromFriendsFragment>("presenter", null, PuzzlesFromFriendsPresenter::class.java) {
        override fun bind(target: PuzzlesFromFriendsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is passed.
            target.presenter = presenter as PuzzlesFromFriendsPresenter
        }

        override fun providePresenter(delegated: PuzzlesFromFriendsFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

/*
 * Moxy binder for the gifts screen's single presenter field: bind writes Moxy's presenter into the
 * fragment, and providePresenter takes the fragment's injected instance, so Moxy stores that one
 * rather than constructing a new one.
 */
package com.dalnonor.intouch.ui.puzzle_game.gifts

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `PuzzleGameGiftsFragment$$PresentersBinder` : PresenterBinder<PuzzleGameGiftsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<PuzzleGameGiftsFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<PuzzleGameGiftsFragment>("presenter", null, PuzzleGameGiftsPresenter::class.java) {
        override fun bind(target: PuzzleGameGiftsFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other type fails this cast with ClassCastException.
            target.presenter = presenter as PuzzleGameGiftsPresenter
        }

        override fun providePresenter(delegated: PuzzleGameGiftsFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

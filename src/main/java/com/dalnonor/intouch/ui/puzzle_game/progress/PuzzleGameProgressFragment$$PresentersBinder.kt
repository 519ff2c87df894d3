/*
 * Lets Moxy list PuzzleGameProgressFragment's presenter field, get the presenter from the
 * fragment, and assign it back.
 */
package com.dalnonor.intouch.ui.puzzle_game.progress

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `PuzzleGameProgressFragment$$PresentersBinder` : PresenterBinder<PuzzleGameProgressFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<PuzzleGameProgressFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Tagged "presenter". providePresenter defers to the fragment, so Moxy keeps the injected
     * instance after the collection, piece and gift are copied into it.
     */
    class presenterBinder : PresenterField<PuzzleGameProgressFragment>("presenter", null, PuzzleGameProgressPresenter::class.java) {
        override fun bind(target: PuzzleGameProgressFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is passed.
            target.presenter = presenter as PuzzleGameProgressPresenter
        }

        override fun providePresenter(delegated: PuzzleGameProgressFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

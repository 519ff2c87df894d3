/*
 * Lets Moxy list PuzzleGameMainFragment's presenter field, ask the fragment for the presenter, and
 * bind it back to that field.
 */
package com.dalnonor.intouch.ui.puzzle_game.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `PuzzleGameMainFragment$$PresentersBinder` : PresenterBinder<PuzzleGameMainFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<PuzzleGameMainFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Tagged "presenter". providePresenter defers to the fragment, so Moxy stores the fragment's
     * injected instance with its arguments applied.
     */
    class presenterBinder : PresenterField<PuzzleGameMainFragment>("presenter", null, PuzzleGameMainPresenter::class.java) {
        override fun bind(target: PuzzleGameMainFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is passed.
            target.presenter = presenter as PuzzleGameMainPresenter
        }

        override fun providePresenter(delegated: PuzzleGameMainFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

/*
 * Lets Moxy create the select screen's presenter through the fragment's providePresenter and then
 * store it back in the fragment's presenter field.
 */
package com.dalnonor.intouch.ui.puzzle_game.select_detail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `PuzzleGameSelectDetailFragment$$PresentersBinder` : PresenterBinder<PuzzleGameSelectDetailFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<PuzzleGameSelectDetailFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<PuzzleGameSelectDetailFragment>("presenter", null, PuzzleGameSelectDetailPresenter::class.java) {
        override fun bind(target: PuzzleGameSelectDetailFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field names PuzzleGameSelectDetailPresenter as its
            // presenter class.
            target.presenter = presenter as PuzzleGameSelectDetailPresenter
        }

        // The fragment's providePresenter copies selectedItems and redundantPieces from its
        // arguments into the presenter, so the presenter holds them before its first view
        // attaches.
        override fun providePresenter(delegated: PuzzleGameSelectDetailFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

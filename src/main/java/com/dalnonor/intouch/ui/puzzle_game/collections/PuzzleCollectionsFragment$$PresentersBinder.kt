/*
 * Moxy binder listing the fragment's single presenter field: bind stores the presenter Moxy holds
 * into the fragment, and providePresenter asks the fragment for the instance, so Moxy keeps the
 * injected presenter instead of building its own.
 */
package com.dalnonor.intouch.ui.puzzle_game.collections

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `PuzzleCollectionsFragment$$PresentersBinder` : PresenterBinder<PuzzleCollectionsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<PuzzleCollectionsFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<PuzzleCollectionsFragment>("presenter", null, PuzzleCollectionsPresenter::class.java) {
        override fun bind(target: PuzzleCollectionsFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other type fails this cast with ClassCastException.
            target.presenter = presenter as PuzzleCollectionsPresenter
        }

        override fun providePresenter(delegated: PuzzleCollectionsFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

/*
 * Tells Moxy how to create and attach this fragment's presenter. It declares one field, named
 * "presenter", with a null tag and the PuzzleGameShareDetailPresenter class. providePresenter
 * returns the fragment's injected instance, and bind writes the presenter back into the fragment.
 */
package com.dalnonor.intouch.ui.puzzle_game.share_detail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class PuzzleGameShareDetailFragmentPresentersBinder
    : PresenterBinder<PuzzleGameShareDetailFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<PuzzleGameShareDetailFragment>> {
        val presenters = ArrayList<PresenterField<PuzzleGameShareDetailFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    class presenterBinder : PresenterField<PuzzleGameShareDetailFragment>(
        "presenter", null, PuzzleGameShareDetailPresenter::class.java
    ) {
        override fun bind(
            target: PuzzleGameShareDetailFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because this field declares the PuzzleGameShareDetailPresenter class.
            target.presenter = presenter as PuzzleGameShareDetailPresenter
        }

        override fun providePresenter(
            delegated: PuzzleGameShareDetailFragment
        ) = delegated.providePresenter() as MvpPresenter<*>
    }
}

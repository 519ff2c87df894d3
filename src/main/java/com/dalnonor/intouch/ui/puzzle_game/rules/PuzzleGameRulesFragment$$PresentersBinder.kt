/*
 * Lets Moxy create the rules fragment's presenter by calling the fragment's own providePresenter,
 * and then writes that instance back into the fragment's presenter field.
 */
package com.dalnonor.intouch.ui.puzzle_game.rules

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `PuzzleGameRulesFragment$$PresentersBinder` : PresenterBinder<PuzzleGameRulesFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<PuzzleGameRulesFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<PuzzleGameRulesFragment>("presenter", null, PuzzleGameRulesPresenter::class.java) {
        override fun bind(target: PuzzleGameRulesFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared with PuzzleGameRulesPresenter as its
            // presenter class.
            target.presenter = presenter as PuzzleGameRulesPresenter
        }

        // Creation is left to the fragment, so the instance Moxy keeps is the one the fragment
        // returns.
        override fun providePresenter(delegated: PuzzleGameRulesFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

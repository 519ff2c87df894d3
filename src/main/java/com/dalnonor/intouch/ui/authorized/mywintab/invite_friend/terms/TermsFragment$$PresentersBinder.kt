/*
 * Lets Moxy build TermsFragment's presenter by calling the fragment's providePresenter, then
 * stores it in the fragment's presenter field.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.terms

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `TermsFragment$$PresentersBinder` : PresenterBinder<TermsFragment>() {
    /**
     * There is a single entry because the fragment holds one presenter.
     */
    override fun getPresenterFields(): MutableList<PresenterField<TermsFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<TermsFragment>("presenter", null, TermsPresenter::class.java) {
        override fun bind(target: TermsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared for TermsPresenter::class.
            target.presenter = presenter as TermsPresenter
        }

        // Moxy asks the fragment itself for a new presenter instead of constructing one.
        override fun providePresenter(delegated: TermsFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

/*
 * Lets Moxy build ThanksFragment's presenter through the fragment's providePresenter and then
 * stores it in the fragment's presenter field.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.thanks

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `ThanksFragment$$PresentersBinder` : PresenterBinder<ThanksFragment>() {
    /**
     * There is a single entry because the fragment holds one presenter.
     */
    override fun getPresenterFields(): MutableList<PresenterField<ThanksFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<ThanksFragment>("presenter", null, ThanksPresenter::class.java) {
        override fun bind(target: ThanksFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared for ThanksPresenter::class.
            target.presenter = presenter as ThanksPresenter
        }

        // Creating the presenter through the fragment lets the fragment set thankText from its
        // arguments first.
        override fun providePresenter(delegated: ThanksFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

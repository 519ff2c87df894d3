/*
 * Lets Moxy create the fragment's presenter when it needs one and then store it into the
 * fragment's presenter field.
 */
package com.dalnonor.intouch.ui.authorized.historytab.detail_by_email

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `DetailByEmailFragment$$PresentersBinder` : PresenterBinder<DetailByEmailFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<DetailByEmailFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<DetailByEmailFragment>("presenter", null, DeatilByEmailPresenter::class.java) {
        override fun bind(target: DetailByEmailFragment, presenter: MvpPresenter<*>) {
            // The presenter Moxy hands over is cast to the field's type, so a presenter of any
            // other class fails here with a ClassCastException.
            target.presenter = presenter as DeatilByEmailPresenter
        }

        // When Moxy must build a presenter it takes whatever the fragment's providePresenter
        // returns.
        override fun providePresenter(delegated: DetailByEmailFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

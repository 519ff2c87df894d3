/*
 * Registers the fragment's single presenter field with Moxy. Moxy gets the presenter through
 * providePresenter the first time, keeps it, and writes the kept instance back into the field
 * through bind.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `BeautifulNumberFragment$$PresentersBinder` : PresenterBinder<BeautifulNumberFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<BeautifulNumberFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<BeautifulNumberFragment>("presenter", null, BeautifulNumberPresenter::class.java) {
        override fun bind(target: BeautifulNumberFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BeautifulNumberPresenter
        }

        // Returns the fragment's own injected field, so the presenter Moxy keeps is the one Dagger
        // built.
        override fun providePresenter(delegated: BeautifulNumberFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

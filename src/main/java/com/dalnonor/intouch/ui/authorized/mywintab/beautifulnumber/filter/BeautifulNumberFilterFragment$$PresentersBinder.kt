/*
 * Registers the filter fragment's single presenter field with Moxy. Moxy gets the presenter
 * through providePresenter the first time, keeps it, and assigns the kept instance back into the
 * field through bind.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.filter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `BeautifulNumberFilterFragment$$PresentersBinder` : PresenterBinder<BeautifulNumberFilterFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<BeautifulNumberFilterFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<BeautifulNumberFilterFragment>("presenter", null, BeautifulNumberFilterPresenter::class.java) {
        override fun bind(target: BeautifulNumberFilterFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BeautifulNumberFilterPresenter
        }

        // Returns the fragment's injected field, which has already received the filter from the
        // arguments.
        override fun providePresenter(delegated: BeautifulNumberFilterFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

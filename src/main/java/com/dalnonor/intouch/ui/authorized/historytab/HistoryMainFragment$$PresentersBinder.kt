/*
 * Lets Moxy fill HistoryMainFragment.presenter. providePresenter asks the fragment, which returns
 * its Dagger-injected presenter. bind casts the presenter Moxy keeps back into the fragment's
 * field, so recreation reuses it.
 */
package com.dalnonor.intouch.ui.authorized.historytab

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `HistoryMainFragment$$PresentersBinder` : PresenterBinder<HistoryMainFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<HistoryMainFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<HistoryMainFragment>("presenter", null, HistoryMainPresenter::class.java) {
        override fun bind(target: HistoryMainFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as HistoryMainPresenter
        }

        override fun providePresenter(delegated: HistoryMainFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

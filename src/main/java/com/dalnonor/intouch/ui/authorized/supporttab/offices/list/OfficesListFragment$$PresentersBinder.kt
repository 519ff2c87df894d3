/*
 * Lets Moxy fill the fragment's presenter field. getPresenterFields gives Moxy the single field,
 * and providePresenter asks the fragment for the presenter to keep. bind then writes the kept
 * presenter back into the field, cast to OfficesListPresenter.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.offices.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `OfficesListFragment$$PresentersBinder` : PresenterBinder<OfficesListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<OfficesListFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<OfficesListFragment>("presenter", null, OfficesListPresenter::class.java) {
        override fun bind(target: OfficesListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OfficesListPresenter
        }

        // The fragment's providePresenter loads the office list from its arguments into the
        // presenter first.
        override fun providePresenter(delegated: OfficesListFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

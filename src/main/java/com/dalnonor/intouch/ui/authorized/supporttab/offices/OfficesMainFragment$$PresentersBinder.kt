/*
 * Lets Moxy fill the fragment's presenter field. getPresenterFields gives Moxy the single field,
 * and providePresenter asks the fragment for the presenter to keep. bind then writes the kept
 * presenter back into the field, cast to OfficesMainPresenter.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.offices

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `OfficesMainFragment$$PresentersBinder` : PresenterBinder<OfficesMainFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<OfficesMainFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<OfficesMainFragment>("presenter", null, OfficesMainPresenter::class.java) {
        override fun bind(target: OfficesMainFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OfficesMainPresenter
        }

        // The fragment's providePresenter copies its arguments onto the presenter before Moxy
        // keeps it.
        override fun providePresenter(delegated: OfficesMainFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

/*
 * Connects the services fragment to Moxy's presenter handling. It declares a single field named
 * "presenter", writes the presenter Moxy hands over into that field and gets the instance from the
 * fragment's providePresenter.
 */
package com.dalnonor.intouch.ui.authorized.servicestab

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `ServicesFragment$$PresentersBinder` : PresenterBinder<ServicesFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ServicesFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<ServicesFragment>("presenter", null, ServicesPresenter::class.java) {
        override fun bind(target: ServicesFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if given any presenter other than a ServicesPresenter.
            target.presenter = presenter as ServicesPresenter
        }

        override fun providePresenter(delegated: ServicesFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

/*
 * Gives Moxy the fragment's presenter field as a single entry: that entry gets the presenter from
 * the fragment and then writes it into the fragment's presenter property.
 */
package com.dalnonor.intouch.ui.authorized.servicestab.service

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `ServiceFragment$$PresentersBinder` : PresenterBinder<ServiceFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ServiceFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<ServiceFragment>("presenter", null, ServicePresenter::class.java) {
        override fun bind(target: ServiceFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ServicePresenter
        }

        // Moxy calls this to get the presenter and passes the instance on to bind, so the
        // fragment's own providePresenter is what builds it.
        override fun providePresenter(delegated: ServiceFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

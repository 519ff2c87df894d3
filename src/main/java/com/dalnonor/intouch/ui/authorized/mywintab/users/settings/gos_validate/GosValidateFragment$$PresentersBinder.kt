/*
 * Binds the Dagger-filled presenter into GosValidateFragment for Moxy. providePresenter hands over
 * the instance when Moxy makes a new presenter, and bind puts the one Moxy holds into the field.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_validate

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `GosValidateFragment$$PresentersBinder` : PresenterBinder<GosValidateFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<GosValidateFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<GosValidateFragment>("presenter", null, GosValidatePresenter::class.java) {
        override fun bind(target: GosValidateFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as GosValidatePresenter
        }

        // Moxy calls this only for a new presenter; a kept one is bound without it.
        override fun providePresenter(delegated: GosValidateFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

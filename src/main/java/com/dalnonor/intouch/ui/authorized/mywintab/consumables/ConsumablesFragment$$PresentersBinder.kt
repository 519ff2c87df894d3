/*
 * Registers the consumables fragment's single presenter field with Moxy. Moxy obtains the
 * presenter through providePresenter once, keeps it, and assigns it back through bind.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.consumables

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `ConsumablesFragment$$PresentersBinder` : PresenterBinder<ConsumablesFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ConsumablesFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<ConsumablesFragment>("presenter", null, ConsumablesPresenter::class.java) {
        override fun bind(target: ConsumablesFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ConsumablesPresenter
        }

        override fun providePresenter(delegated: ConsumablesFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

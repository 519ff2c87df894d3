/*
 * Binds RateFragment's presenter field for Moxy. The single descriptor gets the instance from the
 * fragment's providePresenter and assigns it back, cast to RatePresenter.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.rate.rate

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `RateFragment$$PresentersBinder` : PresenterBinder<RateFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<RateFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<RateFragment>("presenter", null, RatePresenter::class.java) {
        override fun bind(target: RateFragment, presenter: MvpPresenter<*>) {
            // The cast matches the class passed to the descriptor.
            target.presenter = presenter as RatePresenter
        }

        override fun providePresenter(delegated: RateFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

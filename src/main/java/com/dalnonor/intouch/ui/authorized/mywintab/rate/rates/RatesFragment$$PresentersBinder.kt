/*
 * Tells Moxy where RatesFragment keeps its presenter and how to obtain a new one.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.rate.rates

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `RatesFragment$$PresentersBinder` : PresenterBinder<RatesFragment>() {
    /**
     * The list has one entry, so Moxy binds only the presenter field.
     */
    override fun getPresenterFields(): MutableList<PresenterField<RatesFragment>> =
        mutableListOf(presenterBinder())

    /**
     * The tag "presenter" matches the field it fills. bind casts whatever Moxy hands over, so any
     * presenter other than a RatesPresenter throws ClassCastException.
     */
    class presenterBinder : PresenterField<RatesFragment>("presenter", null, RatesPresenter::class.java) {
        override fun bind(target: RatesFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RatesPresenter
        }

        override fun providePresenter(delegated: RatesFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

/*
 * Lets Moxy create the statistics fragment's presenter when it needs one, then store it into the
 * fragment's presenter field.
 */
package com.dalnonor.intouch.ui.authorized.historytab.statistics

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `StatisticsFragment$$PresentersBinder` : PresenterBinder<StatisticsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<StatisticsFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<StatisticsFragment>("presenter", null, StatisticsPresenter::class.java) {
        override fun bind(target: StatisticsFragment, presenter: MvpPresenter<*>) {
            // The presenter Moxy hands over is cast to StatisticsPresenter, so one of any other
            // class fails here with a ClassCastException.
            target.presenter = presenter as StatisticsPresenter
        }

        // The fragment's providePresenter returns the injected presenter with the dates already
        // copied from its arguments.
        override fun providePresenter(delegated: StatisticsFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

/*
 * Lets Moxy create the history fragment's presenter when it needs one and then store it into the
 * fragment's presenter field.
 */
package com.dalnonor.intouch.ui.authorized.historytab.history

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `OperationHistoryFragment$$PresentersBinder` : PresenterBinder<OperationHistoryFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<OperationHistoryFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<OperationHistoryFragment>("presenter", null, OperationHistoryPresenter::class.java) {
        override fun bind(target: OperationHistoryFragment, presenter: MvpPresenter<*>) {
            // The presenter Moxy hands over is cast to OperationHistoryPresenter, so one of any
            // other class fails here with a ClassCastException.
            target.presenter = presenter as OperationHistoryPresenter
        }

        // When Moxy must build a presenter it takes whatever the fragment's providePresenter
        // returns.
        override fun providePresenter(delegated: OperationHistoryFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

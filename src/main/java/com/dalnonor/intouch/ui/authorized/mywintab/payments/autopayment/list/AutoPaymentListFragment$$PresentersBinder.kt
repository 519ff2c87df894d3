/*
 * Gives Moxy the fragment's presenter in two steps. getPresenterFields lists a single field
 * descriptor. That descriptor's providePresenter asks the fragment for the instance, and its bind
 * writes the instance back into the fragment.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `AutoPaymentListFragment$$PresentersBinder` : PresenterBinder<AutoPaymentListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<AutoPaymentListFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<AutoPaymentListFragment>("presenter", null, AutoPaymentListPresenter::class.java) {
        override fun bind(target: AutoPaymentListFragment, presenter: MvpPresenter<*>) {
            // The cast cannot fail for instances this field provides, because the class passed to
            // the field constructor is AutoPaymentListPresenter.
            target.presenter = presenter as AutoPaymentListPresenter
        }

        // The fragment returns its injected presenter, so Moxy keeps the instance Dagger built
        // rather than creating its own.
        override fun providePresenter(delegated: AutoPaymentListFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

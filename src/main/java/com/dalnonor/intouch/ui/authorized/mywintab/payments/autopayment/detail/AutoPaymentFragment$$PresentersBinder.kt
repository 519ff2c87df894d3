/*
 * Lets Moxy build AutoPaymentFragment's presenter through the fragment's providePresenter and then
 * stores it in the fragment's presenter field.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.detail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `AutoPaymentFragment$$PresentersBinder` : PresenterBinder<AutoPaymentFragment>() {
    /**
     * There is a single entry because the fragment holds one presenter.
     */
    override fun getPresenterFields(): MutableList<PresenterField<AutoPaymentFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<AutoPaymentFragment>("presenter", null, AutoPaymentPresenter::class.java) {
        override fun bind(target: AutoPaymentFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared for AutoPaymentPresenter::class.
            target.presenter = presenter as AutoPaymentPresenter
        }

        // Creating the presenter through the fragment lets the fragment copy its five arguments
        // into it first.
        override fun providePresenter(delegated: AutoPaymentFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

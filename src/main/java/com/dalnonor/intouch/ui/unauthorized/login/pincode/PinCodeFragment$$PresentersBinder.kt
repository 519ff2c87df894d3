/*
 * Lets Moxy create the access-code fragment's presenter and hand it back. getPresenterFields lists
 * the one field, providePresenter asks the fragment for the instance, and bind writes it into the
 * fragment's presenter property.
 */
package com.dalnonor.intouch.ui.unauthorized.login.pincode

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `PinCodeFragment$$PresentersBinder` : PresenterBinder<PinCodeFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<PinCodeFragment>> =
        mutableListOf(presenterBinder())

    /**
     * The field is registered under "presenter" with no tag and typed as PinCodePresenter. The
     * cast in bind throws for any other presenter type.
     */
    class presenterBinder : PresenterField<PinCodeFragment>("presenter", null, PinCodePresenter::class.java) {
        override fun bind(target: PinCodeFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PinCodePresenter
        }

        override fun providePresenter(delegated: PinCodeFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

/*
 * Lets Moxy obtain the SMS-login presenter through the fragment's providePresenter and write the
 * instance back into the fragment's presenter field.
 */
package com.dalnonor.intouch.ui.unauthorized.login.bysms

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `LoginBySmsFragment$$PresentersBinder` : PresenterBinder<LoginBySmsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<LoginBySmsFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<LoginBySmsFragment>("presenter", null, LoginBySmsPresenter::class.java) {
        override fun bind(target: LoginBySmsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field names LoginBySmsPresenter as its presenter class.
            target.presenter = presenter as LoginBySmsPresenter
        }

        // Creation is left to the fragment, so the presenter Moxy keeps is whatever the fragment
        // returns.
        override fun providePresenter(delegated: LoginBySmsFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

/*
 * Lets Moxy obtain the login presenter through the fragment's providePresenter and write the
 * instance back into the fragment's presenter field.
 */
package com.dalnonor.intouch.ui.unauthorized.login.bypassword

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `LoginByPasswordFragment$$PresentersBinder` : PresenterBinder<LoginByPasswordFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<LoginByPasswordFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<LoginByPasswordFragment>("presenter", null, LoginByPasswordPresenter::class.java) {
        override fun bind(target: LoginByPasswordFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field names LoginByPasswordPresenter as its presenter
            // class.
            target.presenter = presenter as LoginByPasswordPresenter
        }

        // The fragment returns its injected instance as is, so the presenter Moxy keeps is the one
        // Dagger made.
        override fun providePresenter(delegated: LoginByPasswordFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

/*
 * Lets Moxy fill AuthorizedFragment.presenter. providePresenter asks the fragment, which returns
 * its Dagger-injected presenter. bind casts the presenter Moxy keeps back into the fragment's
 * field, which restores the same instance after recreation.
 */
package com.dalnonor.intouch.ui.authorized

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `AuthorizedFragment$$PresentersBinder` : PresenterBinder<AuthorizedFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<AuthorizedFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<AuthorizedFragment>("presenter", null, AuthorizedPresenter::class.java) {
        override fun bind(target: AuthorizedFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AuthorizedPresenter
        }

        override fun providePresenter(delegated: AuthorizedFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

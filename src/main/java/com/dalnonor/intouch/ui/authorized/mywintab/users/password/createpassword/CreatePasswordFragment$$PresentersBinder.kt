/*
 * Tells Moxy where CreatePasswordFragment keeps its presenter and gets new ones from the
 * fragment's providePresenter.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.password.createpassword

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `CreatePasswordFragment$$PresentersBinder` : PresenterBinder<CreatePasswordFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<CreatePasswordFragment>> =
        mutableListOf(presenterBinder())

    /**
     * bind casts to CreatePasswordPresenter, so a presenter of any other type throws
     * ClassCastException.
     */
    class presenterBinder : PresenterField<CreatePasswordFragment>("presenter", null, CreatePasswordPresenter::class.java) {
        override fun bind(target: CreatePasswordFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CreatePasswordPresenter
        }

        // providePresenter returns the fragment's injected lateinit field, so the fragment must be
        // injected before a presenter is created.
        override fun providePresenter(delegated: CreatePasswordFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

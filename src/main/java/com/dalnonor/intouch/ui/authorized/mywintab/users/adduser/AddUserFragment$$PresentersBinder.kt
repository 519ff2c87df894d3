/*
 * Tells Moxy where AddUserFragment keeps its presenter and gets new ones from the fragment's
 * providePresenter.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.adduser

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `AddUserFragment$$PresentersBinder` : PresenterBinder<AddUserFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<AddUserFragment>> =
        mutableListOf(presenterBinder())

    /**
     * bind casts to AddUserPresenter, so a presenter of any other type throws ClassCastException.
     */
    class presenterBinder : PresenterField<AddUserFragment>("presenter", null, AddUserPresenter::class.java) {
        override fun bind(target: AddUserFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AddUserPresenter
        }

        // providePresenter returns the fragment's injected lateinit field, so injection has to
        // come before presenter creation.
        override fun providePresenter(delegated: AddUserFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

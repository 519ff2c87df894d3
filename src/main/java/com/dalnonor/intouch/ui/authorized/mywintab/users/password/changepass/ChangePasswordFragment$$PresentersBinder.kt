/*
 * Tells Moxy where ChangePasswordFragment keeps its presenter and how to get a new one from the
 * fragment.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.password.changepass

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `ChangePasswordFragment$$PresentersBinder` : PresenterBinder<ChangePasswordFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ChangePasswordFragment>> =
        mutableListOf(presenterBinder())

    /**
     * The tag "presenter" matches the field. bind casts to ChangePasswordPresenter, so a presenter
     * of any other type throws ClassCastException.
     */
    class presenterBinder : PresenterField<ChangePasswordFragment>("presenter", null, ChangePasswordPresenter::class.java) {
        override fun bind(target: ChangePasswordFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ChangePasswordPresenter
        }

        // A new presenter comes only from the fragment's own providePresenter.
        override fun providePresenter(delegated: ChangePasswordFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

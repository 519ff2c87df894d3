/*
 * Tells Moxy where ConfirmSignDocFragment keeps its presenter and gets new ones from the
 * fragment's providePresenter.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.confirm_sign_doc

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `ConfirmSignDocFragment$$PresentersBinder` : PresenterBinder<ConfirmSignDocFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ConfirmSignDocFragment>> =
        mutableListOf(presenterBinder())

    /**
     * bind casts to ConfirmSignDocPresenter, so a presenter of any other type throws
     * ClassCastException.
     */
    class presenterBinder : PresenterField<ConfirmSignDocFragment>("presenter", null, ConfirmSignDocPresenter::class.java) {
        override fun bind(target: ConfirmSignDocFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ConfirmSignDocPresenter
        }

        // providePresenter also copies the phone from the arguments into the injected presenter
        // before returning it.
        override fun providePresenter(delegated: ConfirmSignDocFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

/*
 * Tells Moxy where AddUserConfirmFragment keeps its presenter and gets new ones from the
 * fragment's providePresenter.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.confirmadduser

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `AddUserConfirmFragment$$PresentersBinder` : PresenterBinder<AddUserConfirmFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<AddUserConfirmFragment>> =
        mutableListOf(presenterBinder())

    /**
     * bind casts to AddUserConfirmPresenter, so a presenter of any other type throws
     * ClassCastException.
     */
    class presenterBinder : PresenterField<AddUserConfirmFragment>("presenter", null, AddUserConfirmPresenter::class.java) {
        override fun bind(target: AddUserConfirmFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AddUserConfirmPresenter
        }

        // providePresenter also copies phone and code from the arguments into the injected
        // presenter before returning it.
        override fun providePresenter(delegated: AddUserConfirmFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

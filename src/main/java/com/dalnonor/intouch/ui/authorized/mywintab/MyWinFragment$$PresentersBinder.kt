/*
 * Lets Moxy create the main tab fragment's presenter when it needs one and then store it into the
 * fragment's presenter field.
 */
package com.dalnonor.intouch.ui.authorized.mywintab

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `MyWinFragment$$PresentersBinder` : PresenterBinder<MyWinFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<MyWinFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<MyWinFragment>("presenter", null, MyWinPresenter::class.java) {
        override fun bind(target: MyWinFragment, presenter: MvpPresenter<*>) {
            // The presenter Moxy hands over is cast to MyWinPresenter, so one of any other class
            // fails here with a ClassCastException.
            target.presenter = presenter as MyWinPresenter
        }

        // When Moxy must build a presenter it takes whatever the fragment's providePresenter
        // returns.
        override fun providePresenter(delegated: MyWinFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

/*
 * Lets the MVP library attach FaqFragment's presenter. It lists one presenter field: its
 * providePresenter gets the instance from the fragment, and its bind stores that instance in the
 * fragment's presenter property.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.faq

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FaqFragment$$PresentersBinder` : PresenterBinder<FaqFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<FaqFragment>> = mutableListOf<PresenterField<FaqFragment>>(
        presenterBinder()
    )

    inner class presenterBinder : PresenterField<FaqFragment>("presenter", null, FaqPresenter::class.java) {
        override fun bind(view: FaqFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the library hands over any other presenter type.
            view.presenter = presenter as FaqPresenter
        }

        override fun providePresenter(view: FaqFragment): MvpPresenter<*> = view.providePresenter()
    }
}

/*
 * Ties the contact-centre fragment to Moxy. It lists the one "presenter" field, stores the
 * presenter it is given into that field with a cast, and lets the fragment's providePresenter
 * supply the instance.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.callcenter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `CallCenterFragment$$PresentersBinder` : PresenterBinder<CallCenterFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<CallCenterFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<CallCenterFragment>("presenter", null, CallCenterPresenter::class.java) {
        override fun bind(target: CallCenterFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CallCenterPresenter
        }

        override fun providePresenter(delegated: CallCenterFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

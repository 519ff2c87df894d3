/*
 * Binds QrTermsFragment's presenter field for Moxy. The instance is fetched through the fragment's
 * providePresenter and assigned back, cast to QrTermsPresenter.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.qr.terms

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `QrTermsFragment$$PresentersBinder` : PresenterBinder<QrTermsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<QrTermsFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<QrTermsFragment>("presenter", null, QrTermsPresenter::class.java) {
        override fun bind(target: QrTermsFragment, presenter: MvpPresenter<*>) {
            // The cast matches the class given to the descriptor.
            target.presenter = presenter as QrTermsPresenter
        }

        override fun providePresenter(delegated: QrTermsFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

/*
 * Connects QrDetailFragment's presenter field to Moxy. The single descriptor fetches the instance
 * through the fragment's providePresenter and assigns it back, cast to QrDetailPresenter.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.qr.detail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `QrDetailFragment$$PresentersBinder` : PresenterBinder<QrDetailFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<QrDetailFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<QrDetailFragment>("presenter", null, QrDetailPresenter::class.java) {
        override fun bind(target: QrDetailFragment, presenter: MvpPresenter<*>) {
            // The cast matches the class given to the descriptor, so a presenter this field
            // provides always fits.
            target.presenter = presenter as QrDetailPresenter
        }

        override fun providePresenter(delegated: QrDetailFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

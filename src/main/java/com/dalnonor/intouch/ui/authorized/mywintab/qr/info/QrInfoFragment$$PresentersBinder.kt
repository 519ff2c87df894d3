/*
 * Binds QrInfoFragment's presenter field for Moxy. The instance comes from the fragment's
 * providePresenter and is assigned back, cast to QrInfoPresenter.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.qr.info

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `QrInfoFragment$$PresentersBinder` : PresenterBinder<QrInfoFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<QrInfoFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<QrInfoFragment>("presenter", null, QrInfoPresenter::class.java) {
        override fun bind(target: QrInfoFragment, presenter: MvpPresenter<*>) {
            // The cast matches the class passed to the descriptor.
            target.presenter = presenter as QrInfoPresenter
        }

        override fun providePresenter(delegated: QrInfoFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

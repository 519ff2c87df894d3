/*
 * Connects SupportFragment's presenter field to Moxy: it supplies the presenter through the
 * fragment's providePresenter and writes the result back into the field.
 */
package com.dalnonor.intouch.ui.authorized.supporttab

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class SupportFragmentPresentersBinder : PresenterBinder<SupportFragment>() {

    inner class presenterBinder : PresenterField<SupportFragment>("presenter", null, SupportPresenter::class.java) {

        /**
         * The cast assumes the presenter Moxy supplies is a SupportPresenter.
         */
        override fun bind(target: SupportFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SupportPresenter
        }

        override fun providePresenter(delegated: SupportFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    /**
     * Builds a new one-element list on each call.
     */
    override fun getPresenterFields() = mutableListOf<PresenterField<SupportFragment>>(presenterBinder())
}

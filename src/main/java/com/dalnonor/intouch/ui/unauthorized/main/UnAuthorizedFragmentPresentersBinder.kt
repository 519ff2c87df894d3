/*
 * Tells the Moxy MVP framework that UnAuthorizedFragment has one presenter field. Moxy gets the
 * instance from fragment.providePresenter() and then writes it back into fragment.presenter
 * through bind.
 */
package com.dalnonor.intouch.ui.unauthorized.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class UnAuthorizedFragmentPresentersBinder : PresenterBinder<UnAuthorizedFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<UnAuthorizedFragment>> {
        val presenters = ArrayList<PresenterField<UnAuthorizedFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * Describes the field named "presenter" with a null tag and type UnAuthorizedPresenter.
     */
    inner class presenterBinder : PresenterField<UnAuthorizedFragment>("presenter", null, UnAuthorizedPresenter::class.java) {
        override fun bind(fragment: UnAuthorizedFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as UnAuthorizedPresenter
        }

        override fun providePresenter(fragment: UnAuthorizedFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }

    }
}

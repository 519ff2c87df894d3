/*
 * Lets Moxy fill the support-message fragment's single "presenter" field. The presenter it gets is
 * cast to ProblemMessagePresenter, and new instances come from the fragment's providePresenter.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.message

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `ProblemMessageFragment$$PresentersBinder` : PresenterBinder<ProblemMessageFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ProblemMessageFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<ProblemMessageFragment>("presenter", null, ProblemMessagePresenter::class.java) {
        override fun bind(target: ProblemMessageFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ProblemMessagePresenter
        }

        override fun providePresenter(delegated: ProblemMessageFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

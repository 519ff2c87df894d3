/*
 * Tells Moxy how to reach QuestionFragment's presenter. The list holds one PresenterField for the
 * field named "presenter" of type QuestionPresenter. The presenter comes from the fragment's
 * providePresenter and is written back into that field.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.question

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `QuestionFragment$$PresentersBinder` : PresenterBinder<QuestionFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<QuestionFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<QuestionFragment>("presenter", null, QuestionPresenter::class.java) {
        override fun bind(target: QuestionFragment, presenter: MvpPresenter<*>) {
            // The cast expects the QuestionPresenter made by providePresenter; any other presenter
            // class would throw ClassCastException.
            target.presenter = presenter as QuestionPresenter
        }

        override fun providePresenter(delegated: QuestionFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

/*
 * Tells Moxy how to reach SurveyFragment's presenter. The list holds one PresenterField for the
 * field named "presenter" of type SurveyPresenter. The presenter comes from the fragment's own
 * providePresenter and is written back into that field by bind.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `SurveyFragment$$PresentersBinder` : PresenterBinder<SurveyFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SurveyFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<SurveyFragment>("presenter", null, SurveyPresenter::class.java) {
        override fun bind(target: SurveyFragment, presenter: MvpPresenter<*>) {
            // The cast expects the SurveyPresenter made by providePresenter; a presenter of any
            // other class would throw ClassCastException here.
            target.presenter = presenter as SurveyPresenter
        }

        override fun providePresenter(delegated: SurveyFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

/*
 * Gives the MVP library a single presenter field for SurveysFragment, filled through the
 * fragment's providePresenter.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.surveys

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class SurveysFragmentPresentersBinder: PresenterBinder<SurveysFragment>() {
    override fun getPresenterFields() = arrayListOf<PresenterField<SurveysFragment>>(PresenterFieldBinder())

    /**
     * Describes the field named "presenter", with a null tag and SurveysPresenter type.
     */
    inner class PresenterFieldBinder : PresenterField<SurveysFragment>("presenter", null, SurveysPresenter::class.java) {
        override fun bind(target: SurveysFragment, p: MvpPresenter<*>?) {
            // A presenter of another type throws ClassCastException here.
            target.presenter = p as SurveysPresenter
        }

        override fun providePresenter(delegateTarget: SurveysFragment) = delegateTarget.providePresenter()
    }
}

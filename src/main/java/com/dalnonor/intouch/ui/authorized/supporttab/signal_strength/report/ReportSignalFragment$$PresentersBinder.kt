/*
 * Lets Moxy fill the fragment's presenter field. getPresenterFields gives Moxy the single field,
 * and providePresenter asks the fragment for the presenter to keep. bind then writes the kept
 * presenter back into the field, cast to ReportSignalPresenter.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.report

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `ReportSignalFragment$$PresentersBinder` : PresenterBinder<ReportSignalFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ReportSignalFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<ReportSignalFragment>("presenter", null, ReportSignalPresenter::class.java) {
        override fun bind(target: ReportSignalFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ReportSignalPresenter
        }

        // The fragment's providePresenter sets withLocation from its arguments before Moxy keeps
        // the presenter.
        override fun providePresenter(delegated: ReportSignalFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

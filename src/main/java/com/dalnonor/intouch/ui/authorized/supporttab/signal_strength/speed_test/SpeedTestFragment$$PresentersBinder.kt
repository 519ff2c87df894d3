/*
 * Lets Moxy fill the fragment's presenter field. getPresenterFields gives Moxy the single field,
 * and providePresenter asks the fragment for the presenter to keep. bind then writes the kept
 * presenter back into the field, cast to SpeedTestPresenter.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.speed_test

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `SpeedTestFragment$$PresentersBinder` : PresenterBinder<SpeedTestFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SpeedTestFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<SpeedTestFragment>("presenter", null, SpeedTestPresenter::class.java) {
        override fun bind(target: SpeedTestFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SpeedTestPresenter
        }

        // Here providePresenter returns the injected presenter unchanged and takes nothing from
        // arguments.
        override fun providePresenter(delegated: SpeedTestFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

/*
 * Tells Moxy where ScreenSettingsFragment keeps its presenter and gets new ones from the
 * fragment's providePresenter.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.screen_settings

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `ScreenSettingsFragment$$PresentersBinder` : PresenterBinder<ScreenSettingsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ScreenSettingsFragment>> =
        mutableListOf(presenterBinder())

    /**
     * bind casts to ScreenSettingsPresenter, so a presenter of any other type throws
     * ClassCastException.
     */
    class presenterBinder : PresenterField<ScreenSettingsFragment>("presenter", null, ScreenSettingsPresenter::class.java) {
        override fun bind(target: ScreenSettingsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ScreenSettingsPresenter
        }

        // The fragment's providePresenter returns its injected lateinit field, so the fragment
        // must be injected before Moxy needs a new presenter.
        override fun providePresenter(delegated: ScreenSettingsFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

/*
 * Binds the Dagger-filled presenter into SettingsFragment for Moxy. providePresenter supplies it
 * when a presenter is created, and bind puts the kept one into the field.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `SettingsFragment$$PresentersBinder` : PresenterBinder<SettingsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SettingsFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<SettingsFragment>("presenter", null, SettingsPresenter::class.java) {
        override fun bind(target: SettingsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with SettingsPresenter::class.java.
            target.presenter = presenter as SettingsPresenter
        }

        // Moxy calls this only for a new presenter, so the injected field must be filled before it
        // does.
        override fun providePresenter(delegated: SettingsFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

/*
 * Binds the Dagger-filled presenter into GosUslugiFragment for Moxy. providePresenter supplies the
 * instance when Moxy creates a presenter, and bind writes the presenter Moxy keeps back into the
 * field.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_uslugi

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `GosUslugiFragment$$PresentersBinder` : PresenterBinder<GosUslugiFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<GosUslugiFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<GosUslugiFragment>("presenter", null, GosUslugiPresenter::class.java) {
        override fun bind(target: GosUslugiFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with GosUslugiPresenter::class.java.
            target.presenter = presenter as GosUslugiPresenter
        }

        // Moxy calls this only for a new presenter; a kept one is bound without it, so the
        // injected field must already be filled by then.
        override fun providePresenter(delegated: GosUslugiFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

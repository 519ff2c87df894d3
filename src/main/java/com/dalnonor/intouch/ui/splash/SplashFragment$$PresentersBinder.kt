/*
 * Lets Moxy fill SplashFragment's presenter property: one field asks the fragment to create the
 * presenter, then Moxy stores it and writes it back into the fragment.
 */
package com.dalnonor.intouch.ui.splash

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SplashFragment$$PresentersBinder` : PresenterBinder<SplashFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SplashFragment>> {
        return arrayListOf(presenterBinder())
    }

    inner class presenterBinder() :
        PresenterField<SplashFragment>("presenter", null, SplashPresenter::class.java) {
        override fun bind(fragment: SplashFragment?, presenter: MvpPresenter<*>?) {
            // Both the fragment and the presenter are asserted or cast without null checks, so a
            // null or foreign presenter throws here.
            fragment!!.presenter = presenter as SplashPresenter

        }

        override fun providePresenter(delegated: SplashFragment?): MvpPresenter<*> =
            delegated!!.providePresenter()

    }
}

/*
 * Connects SSOFragment's presenter field to the MVP framework through one PresenterField named
 * "presenter" of type SSOPresenter. Its providePresenter goes through the fragment so that the URL
 * argument gets set, and its bind writes the framework's instance back into the field.
 */
package com.dalnonor.intouch.ui.ssowebview

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class SSOFragmentPresentersBinder :
    PresenterBinder<SSOFragment>() {
    override fun getPresenterFields(): List<PresenterField<SSOFragment>> {
        val presenterFields = ArrayList<PresenterField<SSOFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder :
        PresenterField<SSOFragment>(
            "presenter", null, SSOPresenter::class.java
        ) {
        override fun bind(delegated: SSOFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as SSOPresenter
        }

        override fun providePresenter(delegated: SSOFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}

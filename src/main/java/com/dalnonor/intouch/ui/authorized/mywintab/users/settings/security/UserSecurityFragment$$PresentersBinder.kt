/*
 * Tells the MVP library how to fill UserSecurityFragment's presenter field. It asks the fragment
 * for the instance to use, then writes the instance the library hands back into that field.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.security

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `UserSecurityFragment$$PresentersBinder` : PresenterBinder<UserSecurityFragment>() {

    inner class presenterBinder : PresenterField<UserSecurityFragment>("presenter", null, UserSecurityPresenter::class.java) {
        override fun bind(fragment: UserSecurityFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the library passes any type other than UserSecurityPresenter.
            fragment.presenter = presenter as UserSecurityPresenter
        }

        override fun providePresenter(fragment: UserSecurityFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<UserSecurityFragment>> {
        return mutableListOf(presenterBinder())
    }
}

/*
 * Moxy binder for UserProfileFragment: declares its one presenter field and hands the library the
 * fragment's own @ProvidePresenter result, which is then assigned back into the presenter
 * property.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.profile

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class UserProfileFragmentPresentersBinder :  PresenterBinder<UserProfileFragment>(){
    override fun getPresenterFields(): MutableList<PresenterField<UserProfileFragment>> {
       return mutableListOf(presenterBinder())
    }

    inner class presenterBinder :
        PresenterField<UserProfileFragment>("presenter", null, UserProfilePresenter::class.java) {
            override fun bind(target: UserProfileFragment, presenter: MvpPresenter<*>) {
                target.presenter = presenter as UserProfilePresenter
            }
            override fun providePresenter(target: UserProfileFragment ) =  target.providePresenter()

    }
}

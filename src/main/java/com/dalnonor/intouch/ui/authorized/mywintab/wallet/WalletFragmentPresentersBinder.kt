/*
 * Tells Moxy how to get and set the fragment's one presenter field, named presenter, which has no
 * tag and the type WalletPresenter. providePresenter supplies the instance and bind writes it
 * back.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.wallet

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class WalletFragmentPresentersBinder : PresenterBinder<WalletFragment>() {

    override fun getPresenterFields(): List<PresenterField<WalletFragment>> =
        listOf(
            object :
                PresenterField<WalletFragment>(
                    "presenter", null, WalletPresenter::class.java
                ) {
            override fun providePresenter(delegateObject
                                          : WalletFragment): MvpPresenter<*> =
                delegateObject.providePresenter()

            override fun bind(delegateObject: WalletFragment, presenter: MvpPresenter<*>) {
                // The cast expects the instance that providePresenter returned; any other type
                // throws ClassCastException.
                delegateObject.presenter = presenter as WalletPresenter
            }
        }
        )
}

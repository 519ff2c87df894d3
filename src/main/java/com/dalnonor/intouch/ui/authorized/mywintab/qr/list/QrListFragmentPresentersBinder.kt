/*
 * Lets Moxy obtain the fragment's presenter and write it into the fragment's presenter property;
 * this one field is the only presenter listed for Moxy to manage.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.qr.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `QrListFragment$$PresentersBinder` : PresenterBinder<QrListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<QrListFragment>> {
        return mutableListOf(
                presenterBinder()
        )
    }

    /**
     * The tag "presenter" matches the property that bind writes; the cast expects Moxy to supply a
     * QrListPresenter for this field.
     */
    inner class presenterBinder() : PresenterField<QrListFragment>("presenter", null, QrListPresenter::class.java) {
        override fun bind(fragment: QrListFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = (presenter as QrListPresenter)
        }

        /**
         * Delegates to the fragment, which returns its injected instance rather than having Moxy
         * construct a new one.
         */
        override fun providePresenter(fragment: QrListFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}

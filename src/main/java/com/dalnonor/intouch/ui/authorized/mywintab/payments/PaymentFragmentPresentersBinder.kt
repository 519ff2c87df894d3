/*
 * Tells Moxy how to create and attach PaymentFragment's single presenter. providePresenter is
 * delegated to the fragment's own factory, and bind writes the result into the fragment's
 * presenter property.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.payments

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class PaymentFragmentPresentersBinder : PresenterBinder<PaymentFragment>() {
  inner class presenterBinder : PresenterField<PaymentFragment>("presenter", null, PaymentPresenter::class.java) {
    override fun bind(target: PaymentFragment?, presenter: MvpPresenter<*>?) {
      target!!.presenter = presenter as PaymentPresenter
    }

    override fun providePresenter(delegated: PaymentFragment?): MvpPresenter<*> {
      return delegated!!.providePresenter()
    }
  }

  /**
   * A new field object is built on each call, and the list holds exactly one entry.
   */
  override fun getPresenterFields(): MutableList<PresenterField<PaymentFragment>> {
    val presentersBinder = presenterBinder()
    return mutableListOf(presentersBinder)
  }
}

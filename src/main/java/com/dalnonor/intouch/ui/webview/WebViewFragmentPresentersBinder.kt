/*
 * Tells the MVP library how to supply and attach WebViewFragment's single presenter. Its
 * providePresenter delegates to the fragment's own method, and bind writes the resulting instance
 * into the fragment's presenter field.
 */
package com.dalnonor.intouch.ui.webview

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class WebViewFragmentPresentersBinder : PresenterBinder<WebViewFragment>() {
    override fun getPresenterFields() = mutableListOf<PresenterField<WebViewFragment>>()
        .apply {
            add(presenterBinder())
        }

    inner class presenterBinder : PresenterField<WebViewFragment>(
        "presenter", null, WebViewPresenter::class.java
    ) {
        override fun bind(target: WebViewFragment, presenter: MvpPresenter<*>) {
            // The cast is needed because the library passes a generic presenter.
            target.presenter = presenter as WebViewPresenter
        }

        override fun providePresenter(delegateView: WebViewFragment): MvpPresenter<*> {
            return delegateView.providePresenter()
        }
    }
}

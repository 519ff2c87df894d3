/*
 * Lets Moxy fill ChatFragment.presenter. providePresenter goes to the fragment, which also sets
 * the presenter's flags there; bind casts the presenter Moxy keeps back into the field.
 */
package com.dalnonor.intouch.ui.authorized.chat

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `ChatFragment$$PresentersBinder` : PresenterBinder<ChatFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ChatFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<ChatFragment>("presenter", null, ChatPresenter::class.java) {
        override fun bind(target: ChatFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ChatPresenter
        }

        override fun providePresenter(delegated: ChatFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

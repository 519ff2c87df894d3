/*
 * Lets Moxy build OnBoardingFragment's presenter through the fragment's providePresenter and then
 * stores it in the fragment's presenter field.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.onboarding

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binding for the fragment's one presenter field, which Dagger fills.
 */
class `OnBoardingFragment$$PresentersBinder` : PresenterBinder<OnBoardingFragment>() {
    /**
     * There is a single entry because the fragment holds one presenter.
     */
    override fun getPresenterFields(): MutableList<PresenterField<OnBoardingFragment>> =
        mutableListOf(presenterBinder())

    class presenterBinder : PresenterField<OnBoardingFragment>("presenter", null, OnBoardingPresenter::class.java) {
        override fun bind(target: OnBoardingFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared for OnBoardingPresenter::class.
            target.presenter = presenter as OnBoardingPresenter
        }

        // Creating the presenter through the fragment lets the fragment hand over the items from
        // its arguments first.
        override fun providePresenter(delegated: OnBoardingFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}

/*
 * Returns a new OnBoardingViewState on each call, which queues and replays OnBoardingView
 * commands.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.onboarding

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class OnBoardingPresenterViewStateProvider: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>  = OnBoardingViewState()
}

/*
 * Supplies the view-state for the SSO screen, a new SSOViewState on each call.
 */
package com.dalnonor.intouch.ui.ssowebview

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class SSOPresenterViewStateProvider : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return SSOViewState()
    }
}

/*
 * Gives Moxy a new `LoginBySmsView$$State` each time the view state for LoginBySmsPresenter is
 * requested.
 */
package com.dalnonor.intouch.ui.unauthorized.login.bysms

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `LoginBySmsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `LoginBySmsView$$State`()
    }
}

/*
 * Gives Moxy the view state for DeatilByEmailPresenter; each call builds a new
 * DetailByEmailViewState, so presenters never share one.
 */
package com.dalnonor.intouch.ui.authorized.historytab.detail_by_email

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DeatilByEmailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DetailByEmailViewState`()
}

/*
 * Supplies the single-service presenter's view state: each getViewState call creates a new
 * `ServiceViewState`.
 */
package com.dalnonor.intouch.ui.authorized.servicestab.service

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ServicePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ServiceViewState`()
}

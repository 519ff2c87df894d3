/*
 * Supplies Moxy with the view state for ServicesPresenter: each getViewState call returns a new
 * ServicesView$$State instance.
 */
package com.dalnonor.intouch.ui.authorized.servicestab

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ServicesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ServicesView$$State`()
}

/*
 * Supplies the support presenter's view state, building a new `SupportView$$State` on every
 * getViewState call.
 */
package com.dalnonor.intouch.ui.authorized.supporttab

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SupportPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SupportView$$State`()
}

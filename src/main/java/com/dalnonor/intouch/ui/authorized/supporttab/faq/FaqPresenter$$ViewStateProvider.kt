/*
 * Supplies the FAQ presenter's view state, creating a new `FaqView$$State` on every getViewState
 * call.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.faq

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FaqPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FaqView$$State`()
}

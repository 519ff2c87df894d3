/*
 * Supplies the support-message presenter's view state, a new `ProblemMessageView$$State` per
 * getViewState call.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.message

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProblemMessagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ProblemMessageView$$State`()
}

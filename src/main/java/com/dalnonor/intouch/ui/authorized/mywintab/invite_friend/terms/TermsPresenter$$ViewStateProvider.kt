/*
 * Gives Moxy a fresh TermsView$$State for each TermsPresenter, which records the commands sent to
 * its views.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.terms

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `TermsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TermsView$$State`()
}

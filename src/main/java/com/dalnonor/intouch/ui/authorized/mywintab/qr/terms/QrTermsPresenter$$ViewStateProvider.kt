/*
 * Supplies QrTermsPresenter with a new QrTermsView$$State on each request.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.qr.terms

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `QrTermsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `QrTermsView$$State`()
}

/*
 * Supplies QrInfoPresenter with a new QrInfoView$$State on each request.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.qr.info

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `QrInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `QrInfoView$$State`()
}

/*
 * Supplies QrDetailPresenter with a new QrDetailView$$State each time Moxy asks for one.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.qr.detail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `QrDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `QrDetailView$$State`()
}

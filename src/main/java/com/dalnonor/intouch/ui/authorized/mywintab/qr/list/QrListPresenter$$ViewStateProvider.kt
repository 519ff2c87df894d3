/*
 * Supplies QrListPresenter with a new QrListView$$State each time Moxy asks.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.qr.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `QrListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `QrListView$$State`()
}

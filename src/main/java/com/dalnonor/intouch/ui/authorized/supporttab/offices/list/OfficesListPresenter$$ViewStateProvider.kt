/*
 * Gives Moxy a new OfficesListView$$State whenever it needs the view state of
 * OfficesListPresenter.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.offices.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `OfficesListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OfficesListView$$State`()
}

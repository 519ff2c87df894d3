/*
 * Gives Moxy a new BeautifulNumberFilterView$$State for each filter presenter it creates.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.filter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `BeautifulNumberFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BeautifulNumberFilterView$$State`()
}

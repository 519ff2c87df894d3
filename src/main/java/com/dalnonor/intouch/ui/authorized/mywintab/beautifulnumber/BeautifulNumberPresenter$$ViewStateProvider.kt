/*
 * Gives Moxy a new BeautifulNumberView$$State for each presenter it creates, to hold the commands
 * sent to the view.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `BeautifulNumberPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BeautifulNumberView$$State`()
}

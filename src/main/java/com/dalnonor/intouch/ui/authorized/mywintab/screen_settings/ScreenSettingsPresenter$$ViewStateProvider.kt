/*
 * Gives Moxy the view state for ScreenSettingsPresenter: a new ScreenSettingsView$$State for each
 * getViewState call.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.screen_settings

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ScreenSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ScreenSettingsView$$State`()
}

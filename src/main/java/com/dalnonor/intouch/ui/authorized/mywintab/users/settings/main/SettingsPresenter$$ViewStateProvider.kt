/*
 * Supplies Moxy with a new SettingsView$$State on each call, which keeps the settings view's
 * commands for replay.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SettingsView$$State`()
}

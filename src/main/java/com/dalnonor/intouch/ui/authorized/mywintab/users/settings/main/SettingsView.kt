/*
 * Declares the settings screen's view methods on top of BaseView; only initView carries a state
 * strategy annotation here, AddToEndSingleStrategy, which matches its command in
 * SettingsView$$State.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.main

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.ui.base.BaseView

interface SettingsView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initView(themeStatus: Boolean?)

    fun isConfirmed(status: ConfirmedStatus, confirmedDate: String)

    fun checkConfirmedFromPrefs()

    fun browserToGosUslugi(url: String)

}

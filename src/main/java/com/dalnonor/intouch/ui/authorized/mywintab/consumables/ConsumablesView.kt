/*
 * Moxy view contract for the consumables screen, with one state-kept setup call and one dialog
 * call that runs once.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.consumables

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.data.BalanceRest
import com.dalnonor.intouch.data.Consumable
import com.dalnonor.intouch.ui.base.BaseView

interface ConsumablesView : BaseView {

    /**
     * Moxy keeps only the latest call and replays it when the view reattaches.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initView(consumable: Consumable, showSettingsButton: Boolean)

    /**
     * Runs once and is not replayed after the view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConsumableSettingsDialog(
        savedConsumableList: List<BalanceRest>,
        allRates: List<BalanceRest>,
        doOnHideDialog: (List<BalanceRest>) -> Unit
    )
}

/*
 * Records the ConsumablesView commands for Moxy, putting initView through last under its own tag
 * and the settings dialog through once.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.consumables

import com.dalnonor.intouch.data.BalanceRest
import com.dalnonor.intouch.data.Consumable
import com.dalnonor.intouch.ui.base.BaseViewState

class `ConsumablesView$$State` : BaseViewState<ConsumablesView>(), ConsumablesView {
    override fun initView(consumable: Consumable, showSettingsButton: Boolean) =
        last("initView") { it.initView(consumable, showSettingsButton) }

    /**
     * The doOnHideDialog callback travels inside the recorded command and is handed unchanged to
     * the view that executes it.
     */
    override fun showConsumableSettingsDialog(
        savedConsumableList: List<BalanceRest>, allRates: List<BalanceRest>, doOnHideDialog: (List<BalanceRest>) -> Unit
    ) = once("showConsumableSettingsDialog") { it.showConsumableSettingsDialog(savedConsumableList, allRates, doOnHideDialog) }
}

/*
 * Declares the MVP view contract for the services screen. Under AddToEndSingleStrategy, each new
 * call replaces any earlier queued call of the same method, so a re-attached view gets only the
 * latest call of each method.
 */
package com.dalnonor.intouch.ui.authorized.servicestab

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.data.AppInfo
import com.dalnonor.intouch.data.Service
import com.dalnonor.intouch.ui.base.BaseView

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ServicesView : BaseView {
    fun setData(topServices: List<Service>, allServices: List<Service>)
    /**
     * selectedFilters defaults to empty, so nothing is preselected unless the caller passes a
     * selection.
     */
    fun initFilters(
        filters: List<AppInfo.ServiceCategory>,
        selectedFilters: List<AppInfo.ServiceCategory> = emptyList()
    )

    fun bindWallet(isActive: Boolean, isBlocked: Boolean, isShowing: Boolean)
    fun showWalletActivationDialog(
        title: String,
        description: String,
        mainButtonText: String?,
        showAccordion: Boolean,
        showSecondaryButton: Boolean,
        mainCallback: () -> Unit,
        secondaryCallback: () -> Unit
    )

    fun detailsWalletPressed()
}

package com.dalnonor.intouch.ui.authorized.servicestab.service

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.data.Service
import com.dalnonor.intouch.ui.base.BaseView

/**
 * Screen contract for a single service. Commands declared here are queued with AddToEndStrategy
 * unless marked otherwise, so a view that reattaches replays each such call in the order it was made.
 */
interface ServiceView : BaseView {

    /**
     * Defaults apply only when the caller omits an argument; the nullable types still allow an
     * explicit null for each flag and the link.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun initView(service: Service, isUserHasPayment: Boolean? = false, isConvergent: Boolean? = false, steamLink: String? = "")

    @StateStrategyType(AddToEndStrategy::class)
    fun bindWalletInfo(
        isWallet: Boolean,
        isWalletBlocked: Boolean,
        hint: String?,
        isConnected: Boolean,
        serviceName: String,
        isAuthorized: Boolean,
        isUnAuthorized: Boolean,
        success: Boolean
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun detailsWalletPressed()

    @StateStrategyType(AddToEndStrategy::class)
    fun showWalletActivationDialog(
        title: String,
        description: String,
        mainButtonText: String?,
        showAccordion: Boolean,
        showSecondaryButton: Boolean,
        mainCallback: () -> Unit,
        secondaryCallback: () -> Unit
    )
}

/*
 * Switches the HISTORY tab between statistics and operations with replaceScreen, so switching tabs
 * never grows the back stack. Both screens get the start and end dates kept in dataStash, read at
 * each switch, so each screen opens with the latest stored period.
 */
package com.dalnonor.intouch.ui.authorized.historytab

import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.RxBus
import javax.inject.Inject

/**
 * The history tab: its HISTORY router shows the statistics or the operations of the period kept in
 * the stash; the statistics open first.
 */
@InjectViewState
@FragmentScope
class HistoryMainPresenter @Inject constructor(
    @TabRouter(AppTabRouterValue.HISTORY) private val tabRouter: Router,
    private val rxBus: RxBus
) : BasePresenter<HistoryMainView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // On first attach, the statistics screen opens without any tab press.
        statisticsTabPressed()
    }

    fun statisticsTabPressed() {
        tabRouter.replaceScreen(
            Screens.authorizedStatisticsScreen(dataStash.historyScreenStartDate, dataStash.historyScreenEndDate)
        )
    }

    fun operationsTabPressed() {
        tabRouter.replaceScreen(
            Screens.authorizedOperationHistoryScreen(dataStash.historyScreenStartDate, dataStash.historyScreenEndDate)
        )
    }
}

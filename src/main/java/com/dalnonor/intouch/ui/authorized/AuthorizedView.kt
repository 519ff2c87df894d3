/*
 * Screen commands AuthorizedPresenter uses to select a bottom navigation item and to ask about
 * exiting.
 */
package com.dalnonor.intouch.ui.authorized

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.ui.base.BaseView

interface AuthorizedView: BaseView {
    /**
     * Skipped, not kept for replay, when no view is attached.
     */
    @StateStrategyType(SkipStrategy::class)
    fun setSelectedNavigatorItem(id: Int, withCallback: Boolean = true)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showExitDialog()
}

/*
 * Common MVP view contract for loading state, messages, snack notifications and a blocking
 * progress indicator. Every command uses OneExecutionStateStrategy, so Moxy runs it once and does
 * not replay it after a view reattaches.
 */
package com.dalnonor.intouch.ui.base

import androidx.annotation.ColorRes
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.R

interface BaseView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startLoading()

    /**
     * retry defaults to null; BaseFragment then substitutes its own onRetry.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun errorLoading(throwable: Throwable, retry: (() -> Unit)? = null)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun completeLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(text: String)

    /**
     * The color arguments are resource ids, not resolved color values.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnackView(
        title: String, body: String, @ColorRes backgroundColor: Int = R.color.colorPrimary,
        @ColorRes textColor: Int = R.color.wm_white, onClick: () -> Unit
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgressView()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideProgressView()

}

/*
 * Declares the screen contract that a presenter drives through the generated state class. It
 * covers setup and user binding, paired start and complete calls for wallet, tariff and balance
 * loading, a banner carousel, and a container of typed blocks built by appending banners and
 * dividers. The strategy annotations decide which calls are kept for replay to a view that
 * attaches later.
 */
package com.dalnonor.intouch.ui.authorized.mywintab

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnonor.intouch.data.AppInfo
import com.dalnonor.intouch.data.BannerResponse
import com.dalnonor.intouch.data.Consumable
import com.dalnonor.intouch.data.PaymentDateSum
import com.dalnonor.intouch.data.Rate
import com.dalnonor.intouch.data.main_blocks.MainBlockType
import com.dalnonor.intouch.data.user.UserData
import com.dalnonor.intouch.ui.base.BaseView

/**
 * This is the default for every method without its own annotation. A repeated call replaces the
 * earlier queued one, so a view that attaches later gets only the latest arguments, such as the
 * last bindBalance value.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface MyWinView : BaseView {
    fun initView(asMode: Boolean)

    fun bindUser(userData: UserData)
    /**
     * defaultSum may be null; description and points have no default. Shown once, not again when
     * the view comes back.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showReplenishByWallet(defaultSum: Double? = null,  description: String, points: Double)

    fun showBannerFromEsia()
    fun hideBannerFromEsia()

    fun checkConfirmedFromPrefs()
    fun requestActivityPushPermission()

    fun startWalletLoading()
    fun completeWalletLoading()

    fun startTariffAndDateLoading()
    fun completeTariffAndDateLoading()
    fun bindTariffAndPaymentDate(rate: Rate?, paymentDateSum: PaymentDateSum?)

    fun bindCarousel(isDiscountEnabled: Boolean, isInviteEnabled: Boolean, game: AppInfo.Game?, isPuzzleEnabled: Boolean)
    fun bindBanners(banners: List<BannerResponse>)

    fun bindBalance(consumable: Consumable?)

    /**
     * The block methods below are appended on every call instead of replaced, so replay rebuilds
     * the container in the order the calls were made. clearBlockContainer stays on the default
     * strategy.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun addBanner(type: MainBlockType)
    @StateStrategyType(AddToEndStrategy::class)
    fun bindBanner(type: MainBlockType, data: Any?)
    @StateStrategyType(AddToEndStrategy::class)
    fun addDivider(colored: Boolean)
    @StateStrategyType(AddToEndStrategy::class)
    fun startBlockLoading(type: MainBlockType)
    @StateStrategyType(AddToEndStrategy::class)
    fun completeBlockLoading(type: MainBlockType)
    fun clearBlockContainer()

    fun startBalanceViewLoading()
    fun completeBalanceViewLoading()

    fun browserToGosUslugi(url: String)

    fun bindWalletBanner(isWalletActive: Boolean, isWalletBlocked: Boolean, balance: Double, isShowing: Boolean)
}

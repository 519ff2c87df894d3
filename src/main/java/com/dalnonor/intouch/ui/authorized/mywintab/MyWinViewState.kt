/*
 * Implements the screen contract as a command queue. Every call becomes a ViewCommand object, is
 * placed in the shared queue through beforeApply, is forwarded to each attached view, and is then
 * reported through afterApply. The queue, the views set and the attach logic all come from
 * MvpViewState, so this class only builds commands and walks the views. Each inner command class
 * stores one call's arguments and names the strategy that decides whether the queue keeps it,
 * replaces an older one or drops it after it runs. When a view attaches, the queue is replayed
 * through each command's apply, so the view catches up without the presenter repeating its calls.
 */
package com.dalnonor.intouch.ui.authorized.mywintab

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.dalnonor.intouch.data.AppInfo
import com.dalnonor.intouch.data.BannerResponse
import com.dalnonor.intouch.data.Consumable
import com.dalnonor.intouch.data.PaymentDateSum
import com.dalnonor.intouch.data.Rate
import com.dalnonor.intouch.data.main_blocks.MainBlockType
import com.dalnonor.intouch.data.user.UserData

// Records each call as a command and forwards it to the attached views, if any
class `MyWinView$$State` : MvpViewState<MyWinView>(), MyWinView {
    /**
     * Read-only alias for the inherited queue. Each override copies it into a local first, so
     * beforeApply and afterApply in one call act on the same queue object.
     */
    private val viewCommands get() = mViewCommands
    /**
     * True while no view is attached, as reported by hasNotView. In that case each override stops
     * after beforeApply and leaves the command in the queue, to be applied when a view attaches.
     */
    private val isInRestoreState get() = hasNotView()
    /**
     * InitViewCommand uses AddToEndSingleStrategy. Calling this twice before a view attaches
     * leaves only the second asMode value in the queue, so the later view is set up once, with
     * that value.
     */
    override fun initView(asMode: Boolean) {
        val command = InitViewCommand(asMode)
        // The same sequence is repeated in every override: build the command, hand it to
        // beforeApply, stop early if isInRestoreState says so, call each view, then call afterApply with the
        // same command.
        val viewCommands = this.viewCommands
        // The strategy places the command in the queue before any view is touched, so a call that
        // reaches no view is still recorded.
        viewCommands.beforeApply(command)
        // Returns before the view loop when isInRestoreState is true, so afterApply is skipped; the command has
        // still been handed to beforeApply.
        if (isInRestoreState) {
            return
        }
        // Every attached view gets the call directly with the same arguments. The command's own
        // apply is used only when the queue is replayed.
        for (view in views) {
            view.initView(asMode)
        }
        // For OneExecutionStateStrategy commands, this is where the queue drops the command after
        // it has run. For AddToEnd and AddToEndSingle commands, it leaves the queue as beforeApply
        // set it.
        viewCommands.afterApply(command)
    }

    /**
     * ClearBlockContainerCommand is single-kept, so a second clear removes the first from the
     * queue and goes to the end, after any block commands queued before it. Example: clear,
     * addBanner(A), clear, addBanner(B) leaves A, clear, B. Replay then adds A, clears it and ends
     * with only B, which matches what a live view would show.
     */
    override fun clearBlockContainer() {
        val command = ClearBlockContainerCommand()
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.clearBlockContainer()
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy gives each call its own entry, and no later call removes it. Every banner
     * type added therefore stays in the queue and is replayed in call order.
     */
    override fun addBanner(type: MainBlockType) {
        val command = AddBannerCommand(type)
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.addBanner(type)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Dividers are appended like addBanner, so they keep their place between the banners on
     * replay. colored is passed through unchanged.
     */
    override fun addDivider(colored: Boolean) {
        val command = AddDividerCommand(colored)
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.addDivider(colored)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The four values travel together in one command, so replay restores them as a set. A later
     * call replaces all four, not single flags.
     */
    override fun bindCarousel(isDiscountEnabled: Boolean, isInviteEnabled: Boolean, game: AppInfo.Game?, isPuzzleEnabled: Boolean) {
        val command = BindCarouselCommand(isDiscountEnabled, isInviteEnabled, game, isPuzzleEnabled)
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.bindCarousel(isDiscountEnabled, isInviteEnabled, game, isPuzzleEnabled)
        }
        viewCommands.afterApply(command)
    }

    override fun bindUser(userData: UserData) {
        val command: ViewCommand<MyWinView> = BindUserCommand(userData)
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.bindUser(userData)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command holds this list reference while it is queued, so replay hands the view the same
     * list object that was passed here.
     */
    override fun bindBanners(banners: List<BannerResponse>) {
        val command: ViewCommand<MyWinView> = BindBannersCommand(banners)
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.bindBanners(banners)
        }
        viewCommands.afterApply(command)
    }

    /**
     * consumable may be null and is stored as null. A later call, null or not, replaces the queued
     * one, so replay shows only the last value.
     */
    override fun bindBalance(consumable: Consumable?) {
        val command: ViewCommand<MyWinView> = BindBalanceCommand(consumable)
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.bindBalance(consumable)
        }
        viewCommands.afterApply(command)
    }

    /**
     * All four values are replayed from the last call only; earlier wallet banner states are not
     * kept.
     */
    override fun bindWalletBanner(isWalletActive: Boolean, isWalletBlocked: Boolean, balance: Double, isShowing: Boolean) {
        val command: ViewCommand<MyWinView> = BindWalletBannerCommand(isWalletActive, isWalletBlocked, balance, isShowing)
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.bindWalletBanner(isWalletActive, isWalletBlocked, balance, isShowing)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Start and complete are separate command kinds, each single-kept. Example: start, complete,
     * start with no view attached leaves complete then start, so replay ends in the loading state,
     * matching the last call made.
     */
    override fun startWalletLoading() {
        val command: ViewCommand<MyWinView> = StartWalletLoadingCommand()
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.startWalletLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun completeWalletLoading() {
        val command: ViewCommand<MyWinView> = CompleteWalletLoadingCommand()
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.completeWalletLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This follows the same single-kept start and complete pattern as the wallet pair above,
     * applied to the tariff and date area.
     */
    override fun startTariffAndDateLoading() {
        val command: ViewCommand<MyWinView> = StartTariffAndDateLoadingCommand()
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.startTariffAndDateLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * With no view attached, the call waits in the queue with its arguments, defaultSum possibly
     * null, and is applied on the next attach.
     */
    override fun showReplenishByWallet(defaultSum: Double?, description: String, points: Double) {
        val command: ViewCommand<MyWinView> = ShowReplenishByWalletCommand(defaultSum, description, points)
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.showReplenishByWallet(defaultSum, description, points)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are different command kinds, so both can sit in the queue at once. Each new
     * call moves its kind to the end, so the one called last is applied last on replay. Example:
     * hide then show leaves hide, show, and the banner ends up shown.
     */
    override fun showBannerFromEsia() {
        val command: ViewCommand<MyWinView> = ShowBannerFromEsiaCommand()
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.showBannerFromEsia()
        }
        viewCommands.afterApply(command)
    }

    override fun hideBannerFromEsia() {
        val command: ViewCommand<MyWinView> = HideBannerFromEsiaCommand()
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.hideBannerFromEsia()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Single-kept commands are not dropped after they run, so this check is replayed on every
     * attach and the view repeats it each time it comes back.
     */
    override fun checkConfirmedFromPrefs() {
        val command: ViewCommand<MyWinView> = CheckConfirmedFromPrefsCommand()
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.checkConfirmedFromPrefs()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is kept like the check above, so each reattached view receives the permission request
     * again from the queue.
     */
    override fun requestActivityPushPermission() {
        val command: ViewCommand<MyWinView> = RequestActivityPushPermissionCommand()
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.requestActivityPushPermission()
        }
        viewCommands.afterApply(command)
    }

    override fun completeTariffAndDateLoading() {
        val command: ViewCommand<MyWinView> = CompleteTariffAndDateLoadingCommand()
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.completeTariffAndDateLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both arguments may be null and are stored as given. The next call replaces the pair
     * together.
     */
    override fun bindTariffAndPaymentDate(rate: Rate?, paymentDateSum: PaymentDateSum?) {
        val command: ViewCommand<MyWinView> = BindTariffAndPaymentDateCommand(rate, paymentDateSum)
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.bindTariffAndPaymentDate(rate, paymentDateSum)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each call is appended, even for the same type. Binding one type twice leaves two entries,
     * and replay applies both in order, so the later data wins.
     */
    override fun bindBanner(type: MainBlockType, data: Any?) {
        val command: ViewCommand<MyWinView> = BindBannerCommand(type, data)
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.bindBanner(type, data)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Block start and complete calls are appended, not replaced. Replay runs each block's start
     * and complete calls in the order they were made, leaving each block in its last loading
     * state.
     */
    override fun startBlockLoading(type: MainBlockType) {
        val command: ViewCommand<MyWinView> = StartBlockLoadingCommand(type)
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.startBlockLoading(type)
        }
        viewCommands.afterApply(command)
    }

    override fun completeBlockLoading(type: MainBlockType) {
        val command: ViewCommand<MyWinView> = CompleteBlockLoadingCommand(type)
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.completeBlockLoading(type)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is a single-kept pair like the wallet loading calls. Only the latest start and the
     * latest complete stay queued, in the order of their last calls.
     */
    override fun startBalanceViewLoading() {
        val command: ViewCommand<MyWinView> = StartBalanceViewLoadingCommand()
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.startBalanceViewLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun completeBalanceViewLoading() {
        val command: ViewCommand<MyWinView> = CompleteBalanceViewLoadingCommand()
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.completeBalanceViewLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The url is stored in a single-kept command, so this call stays queued and is made again with
     * the last url whenever a view reattaches.
     */
    override fun browserToGosUslugi(url: String) {
        val command: ViewCommand<MyWinView> = BrowserToGosUslugiCommand(url)
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.browserToGosUslugi(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This and the other inherited calls below use OneExecutionStateStrategy through their command
     * classes. Each is applied at most once per call, either now or on the next attach.
     */
    override fun showMessage(text: String) {
        val command: ViewCommand<MyWinView> = ShowMessageCommand(text)
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.showMessage(text)
        }
        viewCommands.afterApply(command)
    }

    override fun showProgressView() {
        val command: ViewCommand<MyWinView> = ShowProgressViewCommand()
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.showProgressView()
        }
        viewCommands.afterApply(command)
    }

    override fun hideProgressView() {
        val command: ViewCommand<MyWinView> = HideProgressViewCommand()
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.hideProgressView()
        }
        viewCommands.afterApply(command)
    }

    override fun startLoading() {
        val command: ViewCommand<MyWinView> = StartLoadingCommand()
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.startLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun completeLoading() {
        val command: ViewCommand<MyWinView> = CompleteLoadingCommand()
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.completeLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The queued command holds both the throwable and the retry function, which may be null, until
     * it runs. A retry given while no view is attached is therefore still delivered.
     */
    override fun errorLoading(throwable: Throwable, retry: (() -> Unit)?) {
        val command: ViewCommand<MyWinView> = ErrorLoadingCommand(throwable, retry)
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.errorLoading(throwable, retry)
        }
        viewCommands.afterApply(command)
    }

    /**
     * onClick is stored as given, and the view receives the same function object, either now or on
     * the next attach.
     */
    override fun showSnackView(title: String, body: String, backgroundColor: Int, textColor: Int, onClick: () -> Unit) {
        val command: ViewCommand<MyWinView> = ShowSnackViewCommand(title, body, backgroundColor, textColor, onClick)
        val viewCommands = this.viewCommands
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.showSnackView(title, body, backgroundColor, textColor, onClick)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each inner command below stores one call's arguments and names its strategy class. That
     * class, not the interface annotation, is what the queue reads in beforeApply and afterApply.
     */
    inner class RequestActivityPushPermissionCommand : ViewCommand<MyWinView>("requestActivityPushPermission", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.requestActivityPushPermission()
        }
    }

    inner class CheckConfirmedFromPrefsCommand : ViewCommand<MyWinView>("checkConfirmedFromPrefs", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.checkConfirmedFromPrefs()
        }
    }

    inner class HideBannerFromEsiaCommand : ViewCommand<MyWinView>("hideBannerFromEsia", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.hideBannerFromEsia()
        }
    }

    inner class ShowBannerFromEsiaCommand : ViewCommand<MyWinView>("showBannerFromEsia", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.showBannerFromEsia()
        }
    }

    /**
     * This is the only interface-declared method whose command is one-shot. Its three stored
     * values are the arguments replayed on the next attach.
     */
    inner class ShowReplenishByWalletCommand(val defaultSum: Double?, val description: String, val points: Double) : ViewCommand<MyWinView>("showReplenishByWallet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.showReplenishByWallet(defaultSum, description, points)
        }
    }

    inner class CompleteTariffAndDateLoadingCommand : ViewCommand<MyWinView>("completeTariffAndDateLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.completeTariffAndDateLoading()
        }
    }

    inner class StartTariffAndDateLoadingCommand : ViewCommand<MyWinView>("startTariffAndDateLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.startTariffAndDateLoading()
        }
    }

    inner class BindWalletBannerCommand(val isWalletActive: Boolean, val isWalletBlocked: Boolean, val balance: Double, val isShowing: Boolean) : ViewCommand<MyWinView>("bindWalletBanner", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.bindWalletBanner(isWalletActive, isWalletBlocked, balance, isShowing)
        }
    }

    inner class CompleteWalletLoadingCommand : ViewCommand<MyWinView>("completeWalletLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.completeWalletLoading()
        }
    }

    inner class StartWalletLoadingCommand : ViewCommand<MyWinView>("startWalletLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.startWalletLoading()
        }
    }

    inner class BindTariffAndPaymentDateCommand(val rate: Rate?, val paymentDateSum: PaymentDateSum?) : ViewCommand<MyWinView>("bindTariffAndPaymentDate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.bindTariffAndPaymentDate(rate, paymentDateSum)
        }
    }

    /**
     * data is typed Any? and passed back unchanged. The receiving view decides how to read it for
     * the given type.
     */
    inner class BindBannerCommand(val type: MainBlockType, val data: Any?) : ViewCommand<MyWinView>("bindBanner", AddToEndStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.bindBanner(type, data)
        }
    }

    inner class StartBlockLoadingCommand(val type: MainBlockType) : ViewCommand<MyWinView>("startBlockLoading", AddToEndStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.startBlockLoading(type)
        }
    }

    inner class CompleteBlockLoadingCommand(val type: MainBlockType) : ViewCommand<MyWinView>("completeBlockLoading", AddToEndStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.completeBlockLoading(type)
        }
    }

    inner class StartBalanceViewLoadingCommand : ViewCommand<MyWinView>("startBalanceViewLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.startBalanceViewLoading()
        }
    }

    inner class CompleteBalanceViewLoadingCommand : ViewCommand<MyWinView>("completeBalanceViewLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.completeBalanceViewLoading()
        }
    }

    inner class BrowserToGosUslugiCommand(val url: String) : ViewCommand<MyWinView>("browserToGosUslugi", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.browserToGosUslugi(url)
        }
    }

    /**
     * The seven commands from here through ShowSnackViewCommand back the inherited view calls, and
     * all of them use OneExecutionStateStrategy.
     */
    inner class ShowMessageCommand(val text: String) : ViewCommand<MyWinView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.showMessage(text)
        }
    }

    /**
     * Progress show and hide are one-shot, so a reattached view does not get the last progress
     * state back. Only calls made while no view was attached are delivered on attach.
     */
    inner class ShowProgressViewCommand : ViewCommand<MyWinView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.showProgressView()
        }
    }

    inner class HideProgressViewCommand : ViewCommand<MyWinView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.hideProgressView()
        }
    }

    inner class StartLoadingCommand : ViewCommand<MyWinView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.startLoading()
        }
    }

    inner class CompleteLoadingCommand : ViewCommand<MyWinView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.completeLoading()
        }
    }

    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: (() -> Unit)?) : ViewCommand<MyWinView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.errorLoading(throwable, retry)
        }
    }

    inner class ShowSnackViewCommand(val title: String, val body: String, val backgroundColor: Int, val textColor: Int, val onClick: (() -> Unit)) : ViewCommand<MyWinView>("showSnackView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.showSnackView(title, body, backgroundColor, textColor, onClick)
        }
    }

    inner class InitViewCommand(val asMode: Boolean) : ViewCommand<MyWinView>("initView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.initView(asMode)
        }
    }

    inner class ClearBlockContainerCommand : ViewCommand<MyWinView>("clearBlockContainer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.clearBlockContainer()
        }
    }

    /**
     * This command is append-only, like AddDividerCommand below. Both hold a single value, and
     * repeated entries with equal values are all kept.
     */
    inner class AddBannerCommand(val type: MainBlockType) : ViewCommand<MyWinView>("addBanner", AddToEndStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.addBanner(type)
        }
    }

    inner class AddDividerCommand(val colored: Boolean) : ViewCommand<MyWinView>("addDivider", AddToEndStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.addDivider(colored)
        }
    }

    inner class BindCarouselCommand(val isDiscountEnabled: Boolean, val isInviteEnabled: Boolean, val game: AppInfo.Game?, val isPuzzleEnabled: Boolean) : ViewCommand<MyWinView>("bindCarousel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.bindCarousel(isDiscountEnabled, isInviteEnabled, game, isPuzzleEnabled)
        }
    }

    /**
     * userData is not nullable, so a queued BindUserCommand always carries a value. The latest
     * call replaces it.
     */
    inner class BindUserCommand(val userData: UserData) : ViewCommand<MyWinView>("bindUser", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.bindUser(userData)
        }
    }

    inner class BindBannersCommand(val banners: List<BannerResponse>) : ViewCommand<MyWinView>("bindBanners", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.bindBanners(banners)
        }
    }

    inner class BindBalanceCommand(val consumable: Consumable?) : ViewCommand<MyWinView>("bindBalance", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyWinView) {
            view.bindBalance(consumable)
        }
    }
}

/*
 * Records each RatesView call as a command, so the rates presenter can update the view whether or
 * not one is attached. Every override builds its command, queues it with viewCommands.beforeApply,
 * and returns early when no view is attached; otherwise it calls every attached view and then
 * afterApply. bindRates, startShimmer and completeShimmer use AddToEndStrategy and stay queued, to
 * be replayed to later views in call order. The message, progress, loading, error and snack
 * commands use OneExecutionStateStrategy and are dropped after one delivery.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.rate.rates

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.dalnonor.intouch.data.Rate

class `RatesView$$State` : MvpViewState<RatesView>(), RatesView {
    /**
     * Alias for the library's command queue, shared by every override below.
     */
    private val viewCommands get() = mViewCommands
    /**
     * True while no view is attached; calls made then only queue their command.
     */
    private val isInRestoreState get() = hasNotView()
    /**
     * Keeps a reference to the list passed in. With AddToEndStrategy each bindRates call adds one
     * more entry, so after two loads a new view gets both lists, with the later one last.
     */
    inner class BindRatesCommand(val rates: List<Rate>) :
        ViewCommand<RatesView>("bindRates", AddToEndStrategy::class.java) {
        override fun apply(view: RatesView) {
            view.bindRates(rates)
        }
    }

    override fun bindRates(rates: List<Rate>) {
        val command = BindRatesCommand(rates)
        // Queued before the attached check, so the rates are not lost when no view is attached
        // yet.
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        views.forEach { it.bindRates(rates) }
        viewCommands.afterApply(command)
    }

    /**
     * Kept in the queue like bindRates, so a view that attaches after the request has ended
     * replays startShimmer and then completeShimmer, in the order they were called.
     */
    inner class StartShimmerCommand : ViewCommand<RatesView>("startShimmer", AddToEndStrategy::class.java) {
        override fun apply(view: RatesView) {
            view.startShimmer()
        }
    }

    override fun startShimmer() {
        val command = StartShimmerCommand()
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        views.forEach { it.startShimmer() }
        viewCommands.afterApply(command)
    }

    inner class CompleteShimmerCommand : ViewCommand<RatesView>("completeShimmer", AddToEndStrategy::class.java) {
        override fun apply(view: RatesView) {
            view.completeShimmer()
        }
    }

    override fun completeShimmer() {
        val command = CompleteShimmerCommand()
        viewCommands.beforeApply(command)
        // Without a view the call stops here; the queued command is applied when a view attaches.
        if (isInRestoreState) {
            return
        }
        views.forEach { it.completeShimmer() }
        // After delivery the command stays queued, because AddToEndStrategy does not remove it.
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy removes the command once it is delivered, so the message is shown
     * once and not replayed on reattach.
     */
    inner class ShowMessageCommand(val text: String) :
        ViewCommand<RatesView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RatesView) {
            view.showMessage(text)
        }
    }

    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        views.forEach { it.showMessage(text) }
        viewCommands.afterApply(command)
    }

    inner class ShowProgressViewCommand :
        ViewCommand<RatesView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RatesView) {
            view.showProgressView()
        }
    }

    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        views.forEach { it.showProgressView() }
        viewCommands.afterApply(command)
    }

    inner class HideProgressViewCommand :
        ViewCommand<RatesView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RatesView) {
            view.hideProgressView()
        }
    }

    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        views.forEach { it.hideProgressView() }
        viewCommands.afterApply(command)
    }

    inner class StartLoadingCommand :
        ViewCommand<RatesView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RatesView) {
            view.startLoading()
        }
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        views.forEach { it.startLoading() }
        viewCommands.afterApply(command)
    }

    inner class CompleteLoadingCommand :
        ViewCommand<RatesView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RatesView) {
            view.completeLoading()
        }
    }

    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        views.forEach { it.completeLoading() }
        viewCommands.afterApply(command)
    }

    /**
     * The retry callback is stored as given, null included, and passed unchanged to the view.
     */
    inner class ErrorLoadingCommand(
        val throwable: Throwable,
        val retry: (() -> Unit)?
    ) : ViewCommand<RatesView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RatesView) {
            view.errorLoading(throwable, retry)
        }
    }

    override fun errorLoading(throwable: Throwable, retry: (() -> Unit)?) {
        val command = ErrorLoadingCommand(throwable, retry)
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        views.forEach { it.errorLoading(throwable, retry) }
        viewCommands.afterApply(command)
    }

    /**
     * The colors are plain Int values, and onClick is kept as the same lambda instance for delayed
     * delivery.
     */
    inner class ShowSnackViewCommand(
        val title: String,
        val body: String,
        val backgroundColor: Int,
        val textColor: Int,
        val onClick: () -> Unit
    ) : ViewCommand<RatesView>("showSnackView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RatesView) {
            view.showSnackView(title, body, backgroundColor, textColor, onClick)
        }
    }

    override fun showSnackView(
        title: String,
        body: String,
        backgroundColor: Int,
        textColor: Int,
        onClick: () -> Unit
    ) {
        val command = ShowSnackViewCommand(title, body, backgroundColor, textColor, onClick)
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        views.forEach { it.showSnackView(title, body, backgroundColor, textColor, onClick) }
        viewCommands.afterApply(command)
    }
}

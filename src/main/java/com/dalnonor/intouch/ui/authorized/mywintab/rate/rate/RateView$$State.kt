/*
 * Records each RateView call as a command object, so the presenter can talk to the view even while
 * none is attached. Every override follows the same order: build the command, hand it to
 * viewCommands.beforeApply, return early if no view is attached, otherwise call the method on
 * every attached view and then call afterApply. The strategy class given to each command decides
 * what stays in the queue. initView uses AddToEndStrategy and is kept for replay to views that
 * attach later, while the other commands use OneExecutionStateStrategy and are dropped once
 * delivered.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.rate.rate

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.dalnonor.intouch.data.Quota
import com.dalnonor.intouch.data.Rate

class `RateView$$State` : MvpViewState<RateView>(), RateView {
    /**
     * Shortcut to the library's command queue, which uses each command's strategy to decide what
     * is kept for later replay.
     */
    private val viewCommands get() = mViewCommands
    /**
     * True while no view is attached, for example between one view detaching and a new one
     * attaching; calls made then only queue their command.
     */
    private val isInRestoreState get() = hasNotView()
    /**
     * Captures the arguments of one initView call. Because of AddToEndStrategy every such call is
     * appended and stays queued, so a newly attached view receives all of them in call order.
     */
    inner class InitViewCommand(
        val rate: Rate,
        val filteredQuotas: List<Quota>,
        val progressValue: Int?
    ) : ViewCommand<RateView>("initView", AddToEndStrategy::class.java) {
        override fun apply(view: RateView) {
            view.initView(rate, filteredQuotas, progressValue)
        }
    }

    override fun initView(rate: Rate, filteredQuotas: List<Quota>, progressValue: Int?) {
        val command = InitViewCommand(rate, filteredQuotas, progressValue)
        // Queuing happens before the attached check, so a call made with no view is not lost but
        // is applied when a view attaches.
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }
        views.forEach { it.initView(rate, filteredQuotas, progressValue) }
        // Runs after delivery, so the strategy removes or keeps the command only once the views
        // have seen it.
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy removes this command after it is delivered, so a reattached view
     * does not show the same message again.
     */
    inner class ShowMessageCommand(val text: String) :
        ViewCommand<RateView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RateView) {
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
        ViewCommand<RateView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RateView) {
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
        ViewCommand<RateView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RateView) {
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
        ViewCommand<RateView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RateView) {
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
        ViewCommand<RateView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RateView) {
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
     * The retry callback is stored as given, null included; a view that attaches later still
     * receives the same lambda instance.
     */
    inner class ErrorLoadingCommand(
        val throwable: Throwable,
        val retry: (() -> Unit)?
    ) : ViewCommand<RateView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RateView) {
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

    inner class ShowSnackViewCommand(
        val title: String,
        val body: String,
        val backgroundColor: Int,
        val textColor: Int,
        val onClick: () -> Unit
    ) : ViewCommand<RateView>("showSnackView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RateView) {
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

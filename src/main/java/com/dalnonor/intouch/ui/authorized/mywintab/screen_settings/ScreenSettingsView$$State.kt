/*
 * Records each call on ScreenSettingsView as a command, queues it in the view state, then forwards
 * the call to every attached view. Every method follows the same order: build the command, pass it
 * to beforeApply, stop if no view is attached, call each view, then pass it to afterApply. When no
 * view is attached, the command stays queued so it can be replayed to a view that attaches later.
 * initView uses AddToEndStrategy, so the block list is re-applied on reattach. Every other command
 * uses OneExecutionStateStrategy, so it runs once and is then dropped.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.screen_settings

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.dalnonor.intouch.db.entity.MainBlockEntity

// Class name is looked up by Moxy's view state provider.
class `ScreenSettingsView$$State` : MvpViewState<ScreenSettingsView>(), ScreenSettingsView {
    /**
     * Short alias for the inherited command queue. Every override passes its command through this
     * queue before and after dispatch.
     */
    private val viewCommands get() = mViewCommands

    override fun initView(enabledBlockList: List<MainBlockEntity>) {
        val command = InitViewCommand(enabledBlockList)
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached yet.
        viewCommands.beforeApply(command)
        // The early return also skips afterApply, which leaves the command in the queue to be
        // replayed later.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initView(enabledBlockList)
        }
        // Lets the strategy update the queue after the views have handled the call.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps every initView call queued in call order, so a view that attaches
     * later receives each list again.
     */
    inner class InitViewCommand(val enabledBlockList: List<MainBlockEntity>) : ViewCommand<ScreenSettingsView>("initView", AddToEndStrategy::class.java) {
        override fun apply(view: ScreenSettingsView) {
            view.initView(enabledBlockList)
        }
    }

    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessage(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The message is shown once. If no view is attached, it waits in the queue and is removed
     * after its first delivery.
     */
    inner class ShowMessageCommand(val text: String) : ViewCommand<ScreenSettingsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScreenSettingsView) {
            view.showMessage(text)
        }
    }

    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgressView()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Progress show and hide are separate one-shot commands, so a late view only gets those it has
     * not yet received.
     */
    inner class ShowProgressViewCommand : ViewCommand<ScreenSettingsView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScreenSettingsView) {
            view.showProgressView()
        }
    }

    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideProgressView()
        }
        viewCommands.afterApply(command)
    }

    inner class HideProgressViewCommand : ViewCommand<ScreenSettingsView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScreenSettingsView) {
            view.hideProgressView()
        }
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.startLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Loading start, completion and error are also one-shot, so none of them is replayed after
     * delivery.
     */
    inner class StartLoadingCommand : ViewCommand<ScreenSettingsView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScreenSettingsView) {
            view.startLoading()
        }
    }

    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.completeLoading()
        }
        viewCommands.afterApply(command)
    }

    inner class CompleteLoadingCommand : ViewCommand<ScreenSettingsView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScreenSettingsView) {
            view.completeLoading()
        }
    }

    /**
     * retry is nullable and passed through unchanged. The command holds it until a view runs the
     * call.
     */
    override fun errorLoading(throwable: Throwable, retry: (() -> Unit)?) {
        val command = ErrorLoadingCommand(throwable, retry)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.errorLoading(throwable, retry)
        }
        viewCommands.afterApply(command)
    }

    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: (() -> Unit)?) : ViewCommand<ScreenSettingsView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScreenSettingsView) {
            view.errorLoading(throwable, retry)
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
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSnackView(title, body, backgroundColor, textColor, onClick)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the onClick lambda, so a queued snack still has its callback when it is
     * finally delivered.
     */
    inner class ShowSnackViewCommand(
        val title: String,
        val body: String,
        val backgroundColor: Int,
        val textColor: Int,
        val onClick: () -> Unit
    ) : ViewCommand<ScreenSettingsView>("showSnackView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScreenSettingsView) {
            view.showSnackView(title, body, backgroundColor, textColor, onClick)
        }
    }
}

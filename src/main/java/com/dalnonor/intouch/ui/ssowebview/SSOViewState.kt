package com.dalnonor.intouch.ui.ssowebview

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * ViewState for [SSOView].
 */
class SSOViewState : MvpViewState<SSOView>(), SSOView {
    private val viewCommands get() = mViewCommands

    /**
     * ViewCommand for [SSOView.showMessage] method of the view.
     *
     * @constructor  Constructs command with strategy [OneExecutionStateStrategy].
     */
    inner class ShowMessageCommand(val text: String) : ViewCommand<SSOView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {

        /**
         * Replayed on a view that attaches later only if the strategy left the command in the
         * queue.
         */
        override fun apply(view: SSOView) {
            view.showMessage(text)
        }

    }

    /**
     * Implementation of [SSOView.showMessage] that runs [ShowMessageCommand]
     * with [OneExecutionStateStrategy]
     * @see ViewCommand
     * @see SSOView
     * @see OneExecutionStateStrategy
     */
    override fun showMessage(text: String) {
        // beforeApply runs first so the strategy records the command even when no view is
        // attached.
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)

        // With no view, OneExecution keeps the command queued, so it runs once when a view
        // attaches.
        if (hasNotView()) return

        // Every attached view receives the call directly instead of through the command.
        views.forEach { it.showMessage(text) }

        // afterApply lets OneExecution drop the command once it has run, so it is not replayed.
        viewCommands.afterApply(command)
    }

    /**
     * ViewCommand for [SSOView.showProgressView] method of the view.
     *
     * @constructor  Constructs command with strategy [OneExecutionStateStrategy].
     */
    inner class ShowProgressViewCommand : ViewCommand<SSOView>(
        "showProgressView",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SSOView) {
            view.showProgressView()
        }

    }

    /**
     * Implementation of [SSOView.showProgressView] that runs [ShowProgressViewCommand]
     * with [OneExecutionStateStrategy]
     * @see ViewCommand
     * @see SSOView
     * @see OneExecutionStateStrategy
     */
    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        // Same order as showMessage: register, return if no view, deliver, then let the strategy
        // drop it.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgressView() }

        viewCommands.afterApply(command)
    }

    /**
     * ViewCommand for [SSOView.hideProgressView] method of the view.
     *
     * @constructor  Constructs command with strategy [OneExecutionStateStrategy].
     */
    inner class HideProgressViewCommand : ViewCommand<SSOView>(
        "hideProgressView",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SSOView) {
            view.hideProgressView()
        }

    }

    /**
     * Implementation of [SSOView.hideProgressView] that runs [HideProgressViewCommand]
     * with [OneExecutionStateStrategy]
     * @see ViewCommand
     * @see SSOView
     * @see OneExecutionStateStrategy
     */
    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        // A hide issued without a view stays queued and runs once on attach.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideProgressView() }

        viewCommands.afterApply(command)
    }

    /**
     * ViewCommand for [SSOView.startLoading] method of the view.
     *
     * @constructor  Constructs command with strategy [OneExecutionStateStrategy].
     */
    inner class StartLoadingCommand : ViewCommand<SSOView>(
        "startLoading",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SSOView) {
            view.startLoading()
        }

    }

    /**
     * Implementation of [SSOView.startLoading] that runs [StartLoadingCommand]
     * with [OneExecutionStateStrategy]
     * @see ViewCommand
     * @see SSOView
     * @see OneExecutionStateStrategy
     */
    override fun startLoading() {
        val command = StartLoadingCommand()
        // Same order as showMessage; the command runs once only.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.startLoading() }

        viewCommands.afterApply(command)
    }

    /**
     * ViewCommand for [SSOView.completeLoading] method of the view.
     *
     * @constructor  Constructs command with strategy [OneExecutionStateStrategy].
     */
    inner class CompleteLoadingCommand : ViewCommand<SSOView>(
        "completeLoading",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SSOView) {
            view.completeLoading()
        }

    }

    /**
     * Implementation of [SSOView.completeLoading] that runs [CompleteLoadingCommand]
     * with [OneExecutionStateStrategy]
     * @see ViewCommand
     * @see SSOView
     * @see OneExecutionStateStrategy
     */
    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        // Same order as showMessage; the command runs once only.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.completeLoading() }

        viewCommands.afterApply(command)
    }

    /**
     * ViewCommand for [SSOView.errorLoading] method of the view.
     *
     * @constructor  Constructs command with strategy [OneExecutionStateStrategy].
     */
    inner class ErrorLoadingCommand(
        val throwable: Throwable,
        val retry: (() -> Unit)?
    ) : ViewCommand<SSOView>(
        "errorLoading",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SSOView) {
            view.errorLoading(throwable, retry)
        }

    }

    /**
     * Implementation of [SSOView.errorLoading] that runs [ErrorLoadingCommand]
     * with [OneExecutionStateStrategy]
     * @see ViewCommand
     * @see SSOView
     * @see OneExecutionStateStrategy
     */
    override fun errorLoading(throwable: Throwable, retry: (() -> Unit)?) {
        // The retry lambda is kept in the command, so anything it captures lives until the command
        // runs.
        val command = ErrorLoadingCommand(throwable, retry)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.errorLoading(throwable, retry) }

        viewCommands.afterApply(command)
    }

    /**
     * Command for showSnackView, run once with OneExecutionStateStrategy.
     */
    inner class ShowSnackViewCommand(
        val title: String,
        val body: String,
        val backgroundColor: Int,
        val textColor: Int,
        val onClick: () -> Unit
    ) : ViewCommand<SSOView>(
        "showSnackView",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SSOView) {
            view.showSnackView(title, body, backgroundColor, textColor, onClick)
        }

    }

    /**
     * Same order as showMessage; the onClick lambda is kept in the queue until delivered.
     */
    override fun showSnackView(
        title: String,
        body: String,
        backgroundColor: Int,
        textColor: Int,
        onClick: () -> Unit
    ) {
        val command = ShowSnackViewCommand(title, body, backgroundColor, textColor, onClick)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSnackView(title, body, backgroundColor, textColor, onClick) }

        viewCommands.afterApply(command)
    }

    /**
     * ViewCommand for [SSOView.initView] method of the SSO View
     */
    inner class InitViewCommand(
        val url: String,
        val isASEnabled: Boolean
    ) : ViewCommand<SSOView>("initView", AddToEndStrategy::class.java) {

        /**
         * call [SSOView.initView] method from SSO View
         */
        override fun apply(view: SSOView) {
            view.initView(url, isASEnabled)
        }

    }

    /**
     * implementation of [SSOView.initView] method
     * @see ViewCommand
     * @see SSOView.initView
     * @see AddToEndStrategy
     */
    override fun initView(url: String, isASEnabled: Boolean) {
        // Unlike the other commands, AddToEnd keeps this one after it runs, so every later attach
        // repeats initView.
        val command = InitViewCommand(url, isASEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initView(url, isASEnabled) }

        // afterApply leaves the command in place under AddToEnd, so repeated calls add more
        // entries.
        viewCommands.afterApply(command)
    }

}

/*
 * Turns every call on AddUserConfirmView into a command and forwards it to all attached views, so
 * a view that attaches later or is re-created gets the calls replayed. Each method builds a
 * command and passes it to the queue's beforeApply. It returns early when no view is attached, and
 * otherwise applies the command to each view and calls afterApply. The strategy given to each
 * command decides how long it lives in the queue. AddToEndStrategy keeps it for replay, while
 * OneExecutionStateStrategy drops it once it has run on a view.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.confirmadduser

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `AddUserConfirmView$$State` : MvpViewState<AddUserConfirmView>(), AddUserConfirmView {
    /**
     * Short alias for the command queue inherited from MvpViewState, through which every method
     * routes.
     */
    private val viewCommands get() = mViewCommands

    override fun initView(phone: String) {
        val command = InitViewCommand(phone)
        viewCommands.beforeApply(command)

        // With no view attached, the command stays in the queue from beforeApply and runs when a
        // view attaches, so no call is lost.
        if (hasNotView()) return

        views.forEach { it.initView(phone) }
        // afterApply lets the command's strategy prune the queue once the views have run it.
        viewCommands.afterApply(command)
    }

    override fun initCode(code: String) {
        val command = InitCodeCommand(code)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initCode(code) }
        viewCommands.afterApply(command)
    }

    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessage(text) }
        viewCommands.afterApply(command)
    }

    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgressView() }
        viewCommands.afterApply(command)
    }

    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideProgressView() }
        viewCommands.afterApply(command)
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.startLoading() }
        viewCommands.afterApply(command)
    }

    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.completeLoading() }
        viewCommands.afterApply(command)
    }

    /**
     * retry is nullable and passed through unchanged, so a view can show an error with no retry
     * action.
     */
    override fun errorLoading(throwable: Throwable, retry: (() -> Unit)?) {
        val command = ErrorLoadingCommand(throwable, retry)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.errorLoading(throwable, retry) }
        viewCommands.afterApply(command)
    }

    override fun updateTimerButtonText(text: String) {
        // Because this command uses AddToEndStrategy, each countdown tick appends another command.
        // A re-created view replays them in order and ends on the latest text.
        val command = UpdateTimerButtonTextCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateTimerButtonText(text) }
        viewCommands.afterApply(command)
    }

    override fun showSnackView(title: String, body: String, backgroundColor: Int, textColor: Int,
                               onClick: () -> Unit) {
        val command = ShowSnackViewCommand(title, body, backgroundColor, textColor, onClick)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSnackView(title, body, backgroundColor, textColor, onClick) }
        viewCommands.afterApply(command)
    }

    /**
     * Kept for replay, so a re-created view gets the masked phone again without the presenter
     * calling initView.
     */
    inner class InitViewCommand(val phone: String) : ViewCommand<AddUserConfirmView>("initView",
        AddToEndStrategy::class.java) {
        override fun apply(view: AddUserConfirmView) {
            view.initView(phone)
        }
    }

    inner class InitCodeCommand(val code: String) : ViewCommand<AddUserConfirmView>("initCode",
        AddToEndStrategy::class.java) {
        override fun apply(view: AddUserConfirmView) {
            view.initCode(code)
        }
    }

    /**
     * One-execution, so a message is shown once and not repeated when the view is re-created.
     */
    inner class ShowMessageCommand(val text: String) : ViewCommand<AddUserConfirmView>("showMessage",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddUserConfirmView) {
            view.showMessage(text)
        }
    }

    /**
     * Show and hide progress are both one-execution. After they reach a view, re-creation does not
     * run them again.
     */
    inner class ShowProgressViewCommand : ViewCommand<AddUserConfirmView>("showProgressView",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddUserConfirmView) {
            view.showProgressView()
        }
    }

    inner class HideProgressViewCommand : ViewCommand<AddUserConfirmView>("hideProgressView",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddUserConfirmView) {
            view.hideProgressView()
        }
    }

    inner class StartLoadingCommand : ViewCommand<AddUserConfirmView>("startLoading",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddUserConfirmView) {
            view.startLoading()
        }
    }

    inner class CompleteLoadingCommand : ViewCommand<AddUserConfirmView>("completeLoading",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddUserConfirmView) {
            view.completeLoading()
        }
    }

    inner class ErrorLoadingCommand(val throwable: Throwable,
                                    val retry: (() -> Unit)?) : ViewCommand<AddUserConfirmView>(
        "errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddUserConfirmView) {
            view.errorLoading(throwable, retry)
        }
    }

    inner class UpdateTimerButtonTextCommand(val text: String) : ViewCommand<AddUserConfirmView>(
        "updateTimerButtonText", AddToEndStrategy::class.java) {
        override fun apply(view: AddUserConfirmView) {
            view.updateTimerButtonText(text)
        }
    }

    /**
     * The click callback and both Int colors are stored with the command and handed to the view
     * unchanged when it runs.
     */
    inner class ShowSnackViewCommand(val title: String, val body: String, val backgroundColor: Int,
                                     val textColor: Int,
                                     val onClick: () -> Unit) : ViewCommand<AddUserConfirmView>(
        "showSnackView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddUserConfirmView) {
            view.showSnackView(title, body, backgroundColor, textColor, onClick)
        }
    }
}

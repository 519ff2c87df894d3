/*
 * Relays each presenter call to every attached CreatePasswordView and records it as a command that
 * Moxy can replay. Each method wraps its arguments in an inner ViewCommand and hands it to the
 * shared queue through beforeApply. It then calls the view method directly on each attached view
 * and reports afterApply. With no view attached, the method returns after beforeApply, so the
 * command waits in the queue for the next view. Only changeButtonStatus uses AddToEndStrategy; the
 * other commands use OneExecutionStateStrategy.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.password.createpassword

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class CreatePasswordViewState : MvpViewState<CreatePasswordView>(), CreatePasswordView {
    /**
     * Alias for the inherited command queue shared by every method below; it reads mViewCommands
     * on each access.
     */
    private val viewCommands get() = mViewCommands
    /**
     * Holds one button state. Under AddToEndStrategy each call appends another command, so a view
     * attaching later receives every value in order, e.g. true then false leaves the button at
     * false.
     */
    inner class ChangeButtonStatusCommand(val it: Boolean) :
        ViewCommand<CreatePasswordView>("changeButtonStatus", AddToEndStrategy::class.java) {
        override fun apply(view: CreatePasswordView) {
            view.changeButtonStatus(it)
        }
    }

    override fun changeButtonStatus(it: Boolean) {
        val command = ChangeButtonStatusCommand(it)
        // beforeApply comes first so the command is queued even when the early return below skips
        // delivery.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // Attached views are called directly rather than through command.apply; the queued copy
        // only serves views that attach later.
        for (view in views) {
            view.changeButtonStatus(it)
        }

        // For AddToEndStrategy, afterApply leaves the command in the queue for later replay.
        viewCommands.afterApply(command)
    }
    /**
     * One-shot command: it is delivered once and then dropped, so a re-created view does not show
     * the same message again.
     */
    inner class ShowMessageCommand(val text: String) :
        ViewCommand<CreatePasswordView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreatePasswordView) {
            view.showMessage(text)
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

        // afterApply drops the one-shot command once attached views have it; after an early return
        // it stays queued until a view attaches.
        viewCommands.afterApply(command)
    }

    inner class ShowProgressViewCommand :
        ViewCommand<CreatePasswordView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreatePasswordView) {
            view.showProgressView()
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

    inner class HideProgressViewCommand :
        ViewCommand<CreatePasswordView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreatePasswordView) {
            view.hideProgressView()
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

    inner class StartLoadingCommand :
        ViewCommand<CreatePasswordView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreatePasswordView) {
            view.startLoading()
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

    inner class CompleteLoadingCommand :
        ViewCommand<CreatePasswordView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreatePasswordView) {
            view.completeLoading()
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

    /**
     * Carries the throwable and the optional retry callback unchanged, null included.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: (() -> Unit)?) :
        ViewCommand<CreatePasswordView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreatePasswordView) {
            view.errorLoading(throwable, retry)
        }
    }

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

    /**
     * The command holds onClick until it runs, so a queued snack keeps that lambda and whatever it
     * captures alive while no view is attached.
     */
    inner class ShowSnackViewCommand(
        val title: String,
        val body: String,
        val backgroundColor: Int,
        val textColor: Int,
        val onClick: () -> Unit
    ) :
        ViewCommand<CreatePasswordView>("showSnackView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreatePasswordView) {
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

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSnackView(title, body, backgroundColor, textColor, onClick)
        }

        viewCommands.afterApply(command)
    }
}

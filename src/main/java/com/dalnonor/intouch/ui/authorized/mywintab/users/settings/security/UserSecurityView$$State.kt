/*
 * Queues and forwards UserSecurityView calls, so the presenter can call its view at any time. Each
 * override wraps its arguments in a command and lets the strategy record it through beforeApply.
 * It stops there when no view is attached; otherwise it calls each attached view directly and then
 * runs afterApply. Queued commands are applied when a view attaches, as each command's strategy
 * decides.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.security

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `UserSecurityView$$State` : MvpViewState<UserSecurityView>(), UserSecurityView {
    private val viewCommands get() = mViewCommands
    /**
     * True whenever no view is attached; calls made then are only queued, not lost.
     */
    private val isInRestoreState get() = hasNotView()

    ///////// initView

    inner class InitViewCommand(
        val fingerprintAvailable: Boolean
    ) : ViewCommand<UserSecurityView>("initView", AddToEndStrategy::class.java) {
        override fun apply(view: UserSecurityView) {
            view.initView(fingerprintAvailable)
        }
    }

    /**
     * AddToEndStrategy keeps every initView command. Two calls while a view is attached leave two
     * entries, and a view attaching later has initView applied twice, each time reading
     * AppUser.secure afresh in the fragment.
     */
    override fun initView(fingerprintAvailable: Boolean) {
        val command = InitViewCommand(fingerprintAvailable)

        // beforeApply must come first, so the command is recorded even when the return below skips
        // delivery.
        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }

        // Attached views get the call directly rather than through InitViewCommand.apply.
        for (view in views) {
            view.initView(fingerprintAvailable)
        }

        // afterApply lets the strategy drop or keep the command now that it has been delivered.
        viewCommands.afterApply(command)
    }

    ///////// showMessage

    inner class ShowMessageCommand(
        val text: String
    ) : ViewCommand<UserSecurityView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserSecurityView) {
            view.showMessage(text)
        }
    }

    /**
     * OneExecutionStateStrategy keeps a message only until it has been shown once. A showMessage
     * call made while detached is shown on the next attach and then removed, so it does not repeat
     * on later re-attaches.
     */
    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)

        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }

        for (view in views) {
            view.showMessage(text)
        }

        viewCommands.afterApply(command)
    }

    ///////// showProgressView

    inner class ShowProgressViewCommand
        : ViewCommand<UserSecurityView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserSecurityView) {
            view.showProgressView()
        }
    }

    /**
     * Progress show and hide are separate one-shot commands, so after a detach both may be queued,
     * and they are applied in the order they were called.
     */
    override fun showProgressView() {
        val command = ShowProgressViewCommand()

        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }

        for (view in views) {
            view.showProgressView()
        }

        viewCommands.afterApply(command)
    }

    ///////// hideProgressView

    inner class HideProgressViewCommand
        : ViewCommand<UserSecurityView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserSecurityView) {
            view.hideProgressView()
        }
    }

    override fun hideProgressView() {
        val command = HideProgressViewCommand()

        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }

        for (view in views) {
            view.hideProgressView()
        }

        viewCommands.afterApply(command)
    }

    ///////// startLoading

    inner class StartLoadingCommand
        : ViewCommand<UserSecurityView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserSecurityView) {
            view.startLoading()
        }
    }

    /**
     * Like the progress pair, startLoading, completeLoading and errorLoading are queued
     * independently and replayed in call order.
     */
    override fun startLoading() {
        val command = StartLoadingCommand()

        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }

        for (view in views) {
            view.startLoading()
        }

        viewCommands.afterApply(command)
    }

    ///////// completeLoading

    inner class CompleteLoadingCommand
        : ViewCommand<UserSecurityView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserSecurityView) {
            view.completeLoading()
        }
    }

    override fun completeLoading() {
        val command = CompleteLoadingCommand()

        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }

        for (view in views) {
            view.completeLoading()
        }

        viewCommands.afterApply(command)
    }

    ///////// errorLoading

    inner class ErrorLoadingCommand(
        val throwable: Throwable,
        val retry: (() -> Unit)?
    ) : ViewCommand<UserSecurityView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserSecurityView) {
            view.errorLoading(throwable, retry)
        }
    }

    /**
     * The retry lambda may be null. While queued, the command holds both it and the throwable
     * until a view attaches.
     */
    override fun errorLoading(
        throwable: Throwable,
        retry: (() -> Unit)?
    ) {
        val command = ErrorLoadingCommand(throwable, retry)

        viewCommands.beforeApply(command)
        if (isInRestoreState) {
            return
        }

        for (view in views) {
            view.errorLoading(throwable, retry)
        }

        viewCommands.afterApply(command)
    }

    ///////// showSnackView

    inner class ShowSnackViewCommand(
        val title: String,
        val body: String,
        val backgroundColor: Int,
        val textColor: Int,
        val onClick: () -> Unit
    ) : ViewCommand<UserSecurityView>("showSnackView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserSecurityView) {
            view.showSnackView(title, body, backgroundColor, textColor, onClick)
        }
    }

    /**
     * The onClick lambda and the colours are stored unchanged in the command and passed as given
     * to every attached view.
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
        if (isInRestoreState) {
            return
        }

        for (view in views) {
            view.showSnackView(title, body, backgroundColor, textColor, onClick)
        }

        viewCommands.afterApply(command)
    }
}

/*
 * Sits between WalletPresenter and any attached WalletView. Each view method wraps its arguments
 * in a ViewCommand and passes it to the shared command queue. It then stops if no view is
 * attached; otherwise it calls every attached view and tells the queue the command ran. Every
 * command here uses OneExecutionStateStrategy, which adds the command in beforeApply and removes
 * it in afterApply. beforeApply must therefore come before delivery and afterApply after it, or a
 * delivered command would stay queued, or one sent while detached would be lost.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.wallet

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class WalletViewState : MvpViewState<WalletView>(), WalletView {
    /**
     * The command queue inherited from MvpViewState; every method below passes its command through
     * this queue.
     */
    private val viewCommands get() = mViewCommands
    /**
     * True while no view is attached; in that case the method returns after queuing the command.
     */
    private val isInRestoreState get() = hasNotView()

    /**
     * OneExecution drops a back press once it is delivered, so it does not replay on a reattached view.
     */
    inner class OnBackButtonPressedCommand :
        ViewCommand<WalletView>(
            "onBackButtonPressed",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: WalletView) {
            view.onBackButtonPressed()
        }
    }

    /**
     * Queues the command, then calls each attached view directly rather than through apply. apply
     * is only used when the queue replays the command to a view that attaches later.
     */
    override fun onBackButtonPressed() {
        val command =
            OnBackButtonPressedCommand()
        val viewCommands = viewCommands
        viewCommands.beforeApply(
            command
        )
        // With no view attached the command is only recorded; the strategy replays it when a view
        // attaches.
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.onBackButtonPressed()
        }
        // Reached only after delivery, so the one-time command leaves the queue just after all
        // current views have received it.
        viewCommands.afterApply(
            command
        )
    }

    /**
     * Delivered once like back presses, so earlier presses do not replay.
     */
    inner class OnActivateWalletPressedCommand :
        ViewCommand<WalletView>(
            "onActivateWalletPressed",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: WalletView) {
            view.onActivateWalletPressed()
        }
    }

    /**
     * Follows the same queue, deliver and release steps as onBackButtonPressed, with no arguments
     * to keep.
     */
    override fun onActivateWalletPressed() {
        val command =
            OnActivateWalletPressedCommand()
        val viewCommands = viewCommands
        viewCommands.beforeApply(
            command
        )
        // If two presses arrive while detached, both stay queued and both replay in order on the
        // next attach.
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.onActivateWalletPressed()
        }
        viewCommands.afterApply(
            command
        )
    }

    /**
     * Keeps the message text so that a replay after reattach shows the same string.
     */
    inner class ShowMessageCommand(val text: String) :
        ViewCommand<WalletView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: WalletView) {
            view.showMessage(text)
        }

    }

    /**
     * A message sent while detached is shown once on the next attach, not again on later attaches.
     */
    override fun showMessage(message: String) {
        val showMessageCommand =
            ShowMessageCommand(
                message
            )
        viewCommands.beforeApply(showMessageCommand)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.showMessage(message)
        }
        viewCommands.afterApply(showMessageCommand)
    }

    /**
     * Show and hide both use one-time delivery. If show and then hide arrive while detached, the
     * queue replays them in that order, so the view ends hidden.
     */
    inner class ShowProgressViewCommand :
        ViewCommand<WalletView>(
            "showProgressView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: WalletView) {
            view.showProgressView()
        }

    }

    /**
     * The same steps as the other commands; the command leaves the queue once every attached view
     * has been called.
     */
    override fun showProgressView() {
        val showProgressViewCommand =
            ShowProgressViewCommand()
        viewCommands.beforeApply(showProgressViewCommand)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.showProgressView()
        }
        viewCommands.afterApply(showProgressViewCommand)
    }

    inner class HideProgressViewCommand :
        ViewCommand<WalletView>(
            "hideProgressView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: WalletView) {
            view.hideProgressView()
        }

    }

    /**
     * Mirrors showProgressView and simply calls each view's hide method; it does not remove a
     * queued show command.
     */
    override fun hideProgressView() {
        val hideProgressViewCommand =
            HideProgressViewCommand()
        viewCommands.beforeApply(hideProgressViewCommand)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.hideProgressView()
        }
        viewCommands.afterApply(hideProgressViewCommand)
    }

    /**
     * Start and complete loading pair like the progress commands; if both are queued while
     * detached, they replay in the order they were issued.
     */
    inner class StartLoadingCommand : ViewCommand<WalletView>(
        "startLoading", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: WalletView) {
            view.startLoading()
        }
    }

    /**
     * Uses forEach instead of a for loop; each attached view is still called exactly once.
     */
    override fun startLoading() {
        val startLoading = StartLoadingCommand()
        viewCommands.beforeApply(startLoading)
        if (isInRestoreState) {
            return
        }
        views.forEach { view -> view.startLoading() }
        viewCommands.afterApply(startLoading)
    }

    inner class CompleteLoadingCommand :
        ViewCommand<WalletView>(
            "completeLoading",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: WalletView) {
            view.completeLoading()
        }
    }

    /**
     * Mirrors startLoading, including the forEach delivery and the release of the command after
     * it.
     */
    override fun completeLoading() {
        val completeLoading =
            CompleteLoadingCommand()
        viewCommands.beforeApply(completeLoading)
        if (isInRestoreState) {
            return
        }
        views.forEach { view -> view.completeLoading() }
        viewCommands.afterApply(completeLoading)
    }

    /**
     * Keeps the throwable and the optional retry callback; a null retry is passed on unchanged.
     */
    inner class ErrorLoadingCommand(
        val throwable: Throwable,
        val retry: (() -> Unit)?
    ) :
        ViewCommand<WalletView>(
            "errorLoading",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: WalletView) {
            view.errorLoading(
                throwable,
                retry
            )
        }
    }

    /**
     * While no view is attached, the command holds the retry lambda, and everything that lambda
     * captures stays reachable until the command replays.
     */
    override fun errorLoading(throwable: Throwable, retry: (() -> Unit)?) {
        val errorLoadingCommand =
            ErrorLoadingCommand(
                throwable,
                retry
            )
        viewCommands.beforeApply(errorLoadingCommand)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.errorLoading(
                throwable,
                retry
            )
        }
        viewCommands.afterApply(errorLoadingCommand)
    }

    /**
     * The colors are Int values, such as the resource ids the fragment passes. The command stores
     * them unchanged together with the click callback.
     */
    inner class ShowSnackViewCommand(
        val title: String,
        val body: String,
        val backgroundColor: Int,
        val textColor: Int,
        val onClick: () -> Unit
    ) :
        ViewCommand<WalletView>(
            "showSnackView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: WalletView) {
            view.showSnackView(
                title,
                body,
                backgroundColor,
                textColor,
                onClick
            )
        }

    }

    /**
     * Each call builds its own command, so two snacks sent while detached both replay on attach,
     * one after the other.
     */
    override fun showSnackView(
        title: String,
        body: String,
        backgroundColor: Int,
        textColor: Int,
        onClick: () -> Unit
    ) {
        val errorLoadingCommand =
            ShowSnackViewCommand(
                title,
                body,
                backgroundColor,
                textColor,
                onClick
            )
        viewCommands.beforeApply(errorLoadingCommand)
        if (isInRestoreState) {
            return
        }
        for (view in views) {
            view.showSnackView(
                title,
                body,
                backgroundColor,
                textColor,
                onClick
            )
        }
        // Releases this call's command only, so any other snack still waiting in the queue is
        // kept.
        viewCommands.afterApply(errorLoadingCommand)
    }
}

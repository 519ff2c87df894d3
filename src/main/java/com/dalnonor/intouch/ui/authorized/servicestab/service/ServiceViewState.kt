/*
 * Caches every ServiceView call as a command so the screen can be rebuilt when a view attaches
 * again. Each method wraps its arguments in an inner ViewCommand, registers it with the shared
 * command queue, forwards the call to every attached view, and then reports completion. The
 * strategy named in each command decides what stays queued. AddToEndStrategy commands (initView,
 * bindWalletInfo, showWalletActivationDialog) remain queued and are replayed in call order.
 * OneExecutionStateStrategy commands are dropped once they have been delivered.
 */
package com.dalnonor.intouch.ui.authorized.servicestab.service

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.dalnonor.intouch.data.Service

class ServiceViewState : MvpViewState<ServiceView>(), ServiceView {
    /**
     * Exposes the base class's command queue under a shorter name. It is read on each access, so
     * every method below works on that one shared queue.
     */
    private val viewCommands get() = mViewCommands
    /**
     * Holds the initView arguments so the queue can replay the call later through apply.
     */
    inner class InitViewCommand(
        val service: Service,
        val isUserHasPayment: Boolean?,
        val isConvergent: Boolean?,
        val steamLink: String?
    ) : ViewCommand<ServiceView>(
        "initView",
        AddToEndStrategy::class.java
    ) {
        /**
         * Used on replay when a view attaches. It passes the stored values in the same order as
         * the interface.
         */
        override fun apply(view: ServiceView) {
            view.initView(service, isUserHasPayment, isConvergent, steamLink)
        }
    }

    override fun initView(service: Service, isUserHasPayment: Boolean?, isConvergent: Boolean?, steamLink: String?) {
        val command = InitViewCommand(service, isUserHasPayment, isConvergent, steamLink)
        // Registers the command before the view check, so a call made while no view is attached is
        // still queued. For example, two initView calls made while the view is detached are both
        // delivered, in order, when a view attaches.
        viewCommands.beforeApply(command)

        // With no view attached, the method stops here and the queued command waits for the next
        // attach.
        if (hasNotView()) return

        // Every view currently attached receives the call directly. A view that attaches later
        // gets it from the queue instead.
        views.forEach { it.initView(service, isUserHasPayment, isConvergent, steamLink) }
        // Lets the strategy finish with the command once it has been delivered. For one-execution
        // commands, this is the point where they leave the queue.
        viewCommands.afterApply(command)
    }

    /**
     * The property names differ from the interface's parameter names. Values are passed by
     * position, so the order here must stay aligned with ServiceView.bindWalletInfo.
     */
    inner class BindWalletInfoCommand(
        val isActive: Boolean,
        val isBlocked: Boolean,
        val description: String?,
        val isConnected: Boolean,
        val serviceName: String,
        val isAuthorized: Boolean,
        val isUnAuthorized: Boolean,
        val isShowing: Boolean
    ) : ViewCommand<ServiceView>(
        "bindWalletInfo",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ServiceView) {
            view.bindWalletInfo(
                isActive,
                isBlocked,
                description,
                isConnected,
                serviceName,
                isAuthorized,
                isUnAuthorized,
                isShowing
            )
        }
    }

    override fun bindWalletInfo(
        isActive: Boolean,
        isBlocked: Boolean,
        description: String?,
        isConnected: Boolean,
        serviceName: String,
        isAuthorized: Boolean,
        isUnAuthorized: Boolean,
        isShowing: Boolean
    ) {
        val command =
            BindWalletInfoCommand(
                isActive,
                isBlocked,
                description,
                isConnected,
                serviceName,
                isAuthorized,
                isUnAuthorized,
                isShowing
            )
        // Queued under AddToEndStrategy, so every wallet binding is replayed on reattach in the
        // order it was made.
        viewCommands.beforeApply(command)

        // Nothing is forwarded while detached; the queued command covers that case.
        if (hasNotView()) return

        views.forEach {
            it.bindWalletInfo(
                isActive,
                isBlocked,
                description,
                isConnected,
                serviceName,
                isAuthorized,
                isUnAuthorized,
                isShowing
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries no data. Only the event itself is queued until a view receives it.
     */
    inner class DetailsWalletPressedCommand : ViewCommand<ServiceView>(
        "detailsWalletPressed",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ServiceView) {
            view.detailsWalletPressed()
        }
    }

    /**
     * A one-time event: OneExecutionStateStrategy drops it once delivered, so a view that
     * reattaches does not run detailsWalletPressed again.
     */
    override fun detailsWalletPressed() {
        val command = DetailsWalletPressedCommand()
        viewCommands.beforeApply(command)

        // If no view is attached, the event stays queued and runs once, on the next attach.
        if (hasNotView()) return

        views.forEach { it.detailsWalletPressed() }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps both callback lambdas, plus whatever they capture, for as long as the command stays in
     * the queue. Under AddToEndStrategy, a reattached view shows the dialog again.
     */
    inner class ShowWalletActivationDialogCommand(
        val title: String,
        val description: String,
        val mainButtonText: String?,
        val showAccordion: Boolean,
        val showSecondaryButton: Boolean,
        val mainCallback: () -> Unit,
        val secondaryCallback: () -> Unit
    ) : ViewCommand<ServiceView>(
        "showWalletActivationDialog",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ServiceView) {
            view.showWalletActivationDialog(
                title,
                description,
                mainButtonText,
                showAccordion,
                showSecondaryButton,
                mainCallback,
                secondaryCallback
            )
        }
    }

    override fun showWalletActivationDialog(
        title: String,
        description: String,
        mainButtonText: String?,
        showAccordion: Boolean,
        showSecondaryButton: Boolean,
        mainCallback: () -> Unit,
        secondaryCallback: () -> Unit
    ) {
        val command = ShowWalletActivationDialogCommand(
            title,
            description,
            mainButtonText,
            showAccordion,
            showSecondaryButton,
            mainCallback,
            secondaryCallback
        )
        // Each call adds another entry, so repeated calls replay every dialog in sequence.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showWalletActivationDialog(
                title,
                description,
                mainButtonText,
                showAccordion,
                showSecondaryButton,
                mainCallback,
                secondaryCallback
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * The message is delivered once. A view that reattaches later does not show it again.
     */
    inner class ShowMessageCommand(val text: String) : ViewCommand<ServiceView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ServiceView) {
            view.showMessage(text)
        }
    }

    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessage(text) }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution command: once delivered, it is not replayed on reattach.
     */
    inner class ShowProgressViewCommand : ViewCommand<ServiceView>(
        "showProgressView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ServiceView) {
            view.showProgressView()
        }
    }

    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgressView() }
        viewCommands.afterApply(command)
    }

    /**
     * Paired with the show command above. After both are delivered, neither is replayed, so a
     * reattached view gets neither call from the queue.
     */
    inner class HideProgressViewCommand : ViewCommand<ServiceView>(
        "hideProgressView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ServiceView) {
            view.hideProgressView()
        }
    }

    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideProgressView() }
        viewCommands.afterApply(command)
    }

    /**
     * Delivered to the first attached view and then discarded, like the other one-execution
     * commands.
     */
    inner class StartLoadingCommand : ViewCommand<ServiceView>(
        "startLoading",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ServiceView) {
            view.startLoading()
        }
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.startLoading() }
        viewCommands.afterApply(command)
    }

    inner class CompleteLoadingCommand : ViewCommand<ServiceView>(
        "completeLoading",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ServiceView) {
            view.completeLoading()
        }
    }

    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.completeLoading() }
        viewCommands.afterApply(command)
    }

    /**
     * The retry callback may be null. It is stored and passed through unchanged.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: (() -> Unit)?) : ViewCommand<ServiceView>(
        "errorLoading",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ServiceView) {
            view.errorLoading(throwable, retry)
        }
    }

    override fun errorLoading(throwable: Throwable, retry: (() -> Unit)?) {
        val command = ErrorLoadingCommand(throwable, retry)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.errorLoading(throwable, retry) }
        viewCommands.afterApply(command)
    }

    /**
     * The colour ints and the click lambda are passed through as given. The command is dropped
     * once shown.
     */
    inner class ShowSnackViewCommand(
        val title: String,
        val body: String,
        val backgroundColor: Int,
        val textColor: Int,
        val onClick: () -> Unit
    ) : ViewCommand<ServiceView>(
        "showSnackView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ServiceView) {
            view.showSnackView(title, body, backgroundColor, textColor, onClick)
        }
    }

    override fun showSnackView(title: String, body: String, backgroundColor: Int, textColor: Int, onClick: () -> Unit) {
        val command = ShowSnackViewCommand(title, body, backgroundColor, textColor, onClick)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSnackView(title, body, backgroundColor, textColor, onClick) }
        viewCommands.afterApply(command)
    }
}

/*
 * Buffers calls to LoginByPasswordView so a presenter can drive the screen whether or not a view
 * is attached. Each override wraps its arguments in a command object and hands it to the command
 * queue before acting. It then forwards the call to every attached view and reports completion to
 * the queue. The queue's strategy decides which commands are kept and replayed to a view that
 * attaches later. The last seven command pairs cover methods not declared in LoginByPasswordView
 * itself.
 */
package com.dalnonor.intouch.ui.unauthorized.login.bypassword

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `LoginByPasswordView$$State` : MvpViewState<LoginByPasswordView>(), LoginByPasswordView {
    /**
     * Short alias for the inherited command queue; every override below goes through it.
     */
    private val viewCommands get() = mViewCommands

    /**
     * AddToEnd appends each call and replays the whole list in order on reattach. After
     * showPasswordLogin then hidePasswordLogin, a new view receives both calls and ends hidden.
     */
    inner class ShowPasswordLoginCommand :
        ViewCommand<LoginByPasswordView>("showPasswordLogin", AddToEndStrategy::class.java) {
        override fun apply(view: LoginByPasswordView) {
            view.showPasswordLogin()
        }
    }

    override fun showPasswordLogin() {
        val command = ShowPasswordLoginCommand()
        // Registering first means the command is queued per its strategy even if no view is
        // attached to receive it now.
        viewCommands.beforeApply(command)

        // With no view attached, returning before afterApply leaves the command in the queue, so a
        // one-execution command is still delivered once when a view attaches.
        if (hasNotView()) {
            return
        }

        // Calls the view method directly instead of command.apply, with the same effect on each
        // attached view.
        views.forEach { it.showPasswordLogin() }

        // Lets the strategy react to the delivered call; for OneExecutionStateStrategy this
        // removes the command so it is not replayed to a later view.
        viewCommands.afterApply(command)
    }

    inner class HidePasswordLoginCommand :
        ViewCommand<LoginByPasswordView>("hidePasswordLogin", AddToEndStrategy::class.java) {
        override fun apply(view: LoginByPasswordView) {
            view.hidePasswordLogin()
        }
    }

    override fun hidePasswordLogin() {
        val command = HidePasswordLoginCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hidePasswordLogin() }

        viewCommands.afterApply(command)
    }

    /**
     * Runs once per view. If no view is attached, the pending error status is delivered on the
     * next attach and then dropped, so it is not shown again on a later reattach.
     */
    inner class ChangePasswordErrorStatusCommand(
        val status: Boolean,
        val errorText: String?,
    ) : ViewCommand<LoginByPasswordView>(
        "changePasswordErrorStatus",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LoginByPasswordView) {
            view.changePasswordErrorStatus(status, errorText)
        }
    }

    override fun changePasswordErrorStatus(status: Boolean, errorText: String?) {
        val command = ChangePasswordErrorStatusCommand(status, errorText)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.changePasswordErrorStatus(status, errorText) }

        viewCommands.afterApply(command)
    }

    inner class ChangePhoneErrorStatusCommand(
        val status: Boolean,
        val text: String?,
    ) : ViewCommand<LoginByPasswordView>(
        "changePhoneErrorStatus",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LoginByPasswordView) {
            view.changePhoneErrorStatus(status, text)
        }
    }

    /**
     * The interface default text = null is not repeated here because Kotlin overrides inherit
     * default arguments, so callers may still omit text.
     */
    override fun changePhoneErrorStatus(status: Boolean, text: String?) {

        val command = ChangePhoneErrorStatusCommand(status, text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.changePhoneErrorStatus(status, text) }

        viewCommands.afterApply(command)
    }

    inner class ClearPasswordCommand :
        ViewCommand<LoginByPasswordView>("clearPassword", AddToEndStrategy::class.java) {
        override fun apply(view: LoginByPasswordView) {
            view.clearPassword()
        }
    }

    override fun clearPassword() {
        val command = ClearPasswordCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.clearPassword() }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never stores the command, so openContacts reaches only views attached at call
     * time and is lost when there are none.
     */
    inner class OpenContactsCommand :
        ViewCommand<LoginByPasswordView>("openContacts", SkipStrategy::class.java) {
        override fun apply(view: LoginByPasswordView) {
            view.openContacts()
        }
    }

    override fun openContacts() {
        val command = OpenContactsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.openContacts() }

        viewCommands.afterApply(command)
    }


    /**
     * Like the error-status commands, this and the following commands are one-execution: a message
     * raised with no view attached is shown once on the next attach.
     */
    inner class ShowMessageCommand(
        val text: String,
    ) : ViewCommand<LoginByPasswordView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LoginByPasswordView) {
            view.showMessage(text)
        }
    }

    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showMessage(text) }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressViewCommand :
        ViewCommand<LoginByPasswordView>(
            "showProgressView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LoginByPasswordView) {
            view.showProgressView()
        }
    }

    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showProgressView() }

        viewCommands.afterApply(command)
    }

    inner class HideProgressViewCommand :
        ViewCommand<LoginByPasswordView>(
            "hideProgressView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LoginByPasswordView) {
            view.hideProgressView()
        }
    }

    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideProgressView() }

        viewCommands.afterApply(command)
    }

    inner class StartLoadingCommand :
        ViewCommand<LoginByPasswordView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginByPasswordView) {
            view.startLoading()
        }
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.startLoading() }

        viewCommands.afterApply(command)
    }

    inner class CompleteLoadingCommand :
        ViewCommand<LoginByPasswordView>(
            "completeLoading",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LoginByPasswordView) {
            view.completeLoading()
        }
    }

    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.completeLoading() }

        viewCommands.afterApply(command)
    }

    /**
     * The command holds the retry lambda, and with it anything the lambda captures, until the
     * command is delivered and removed from the queue.
     */
    inner class ErrorLoadingCommand(
        val throwable: Throwable,
        val retry: (() -> Unit)?,
    ) : ViewCommand<LoginByPasswordView>(
        "errorLoading",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LoginByPasswordView) {
            view.errorLoading(throwable, retry)
        }
    }

    override fun errorLoading(throwable: Throwable, retry: (() -> Unit)?) {
        val command = ErrorLoadingCommand(throwable, retry)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.errorLoading(throwable, retry) }

        viewCommands.afterApply(command)
    }

    /**
     * Both colors are plain Int values passed through unchanged, and onClick is held in the
     * command like retry above.
     */
    inner class ShowSnackViewCommand(
        val title: String,
        val body: String,
        val backgroundColor: Int,
        val textColor: Int,
        val onClick: () -> Unit,
    ) : ViewCommand<LoginByPasswordView>(
        "showSnackView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LoginByPasswordView) {
            view.showSnackView(title, body, backgroundColor, textColor, onClick)
        }
    }

    override fun showSnackView(
        title: String,
        body: String,
        backgroundColor: Int,
        textColor: Int,
        onClick: () -> Unit,
    ) {
        val command =
            ShowSnackViewCommand(title, body, backgroundColor, textColor, onClick)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSnackView(title, body, backgroundColor, textColor, onClick) }

        viewCommands.afterApply(command)

    }
}

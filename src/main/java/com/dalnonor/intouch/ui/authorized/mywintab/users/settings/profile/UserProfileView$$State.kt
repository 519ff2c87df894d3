/*
 * Sits between a presenter and its UserProfileView instances. Each view call becomes an inner
 * command object that is handed to the command queue and then applied to every attached view. A
 * view attached later is brought up to date by replaying the queue in order. Which commands stay
 * depends on each command's strategy: AddToEndStrategy entries (init, error status, save button,
 * dialogs, verify) remain, while OneExecutionStateStrategy entries (message, progress, loading,
 * error, snack) are removed once applied.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.profile

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.dalnonor.intouch.data.user.UserData

// Each call is recorded in the view state's command queue (viewCommands) before it is
// forwarded to the attached views (views); isInRestoreState cuts the forwarding short.
open class `UserProfileView$$State` : MvpViewState<UserProfileView>(), UserProfileView {
    /**
     * The MvpViewState command queue; beforeApply and afterApply let the command's strategy decide
     * whether the entry stays or is removed.
     */
    private val viewCommands get() = mViewCommands
    /**
     * True when no view is attached, so the overrides leave the command queued for replay instead
     * of forwarding it.
     */
    private val isInRestoreState get() = hasNotView()
    /**
     * Every override follows the same order: build the command, call beforeApply, stop if isInRestoreState is
     * true, forward to each entry of views, then call afterApply.
     */
    override fun initView(userData: UserData) {
        // A new command is built on each call, so under AddToEndStrategy repeated initView calls
        // each keep their own entry, and all of them are replayed in order to a newly attached
        // view.
        val command = InitViewCommand(userData)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so even a one-execution command stays queued until a
        // view attaches, is replayed to it, and only then is removed.
        if (isInRestoreState) return
        views.forEach { it.initView(userData) }
        viewCommands.afterApply(command)
    }
    inner class InitViewCommand(val userData: UserData) :
        ViewCommand<UserProfileView>("initView", AddToEndStrategy::class.java) {
        /**
         * Replay calls this with the userData captured at call time, not with current data.
         */
        override fun apply(view: UserProfileView) = view.initView(userData)
    }

    /**
     * Both the flag and the text are stored; the error defaults to null in the interface, and that
     * null is stored and replayed as is.
     */
    override fun changeAliasErrorStatus(showError: Boolean, error: String?) {
        val command = ChangeAliasErrorStatusCommand(showError, error)
        viewCommands.beforeApply(command)
        if (isInRestoreState) return
        views.forEach { it.changeAliasErrorStatus(showError, error) }
        viewCommands.afterApply(command)
    }
    inner class ChangeAliasErrorStatusCommand(
        val showError: Boolean,
        val error: String?
    ) :
        ViewCommand<UserProfileView>("changeAliasErrorStatus", AddToEndStrategy::class.java) {
        override fun apply(view: UserProfileView) = view.changeAliasErrorStatus(showError, error)
    }

    /**
     * Follows the same queue rules as the alias variant: each call adds an entry, and replay
     * applies them in call order.
     */
    override fun changeEmailErrorStatus(showError: Boolean, error: String?) {
        val command = ChangeEmailErrorStatusCommand(showError, error)
        viewCommands.beforeApply(command)
        if (isInRestoreState) return
        views.forEach { it.changeEmailErrorStatus(showError, error) }
        viewCommands.afterApply(command)
    }
    inner class ChangeEmailErrorStatusCommand(
        val showError: Boolean,
        val error: String?
    ) :
        ViewCommand<UserProfileView>("changeEmailErrorStatus", AddToEndStrategy::class.java) {
        override fun apply(view: UserProfileView) = view.changeEmailErrorStatus(showError, error)
    }

    /**
     * Example: calling with true and then false leaves two entries, so replay to a new view
     * enables and then disables the button, leaving it disabled.
     */
    override fun changeBtnSaveStatus(isEnable: Boolean) {
        val command = ChangeBtnSaveStatusCommand(isEnable)
        viewCommands.beforeApply(command)
        if (isInRestoreState) return
        views.forEach { it.changeBtnSaveStatus(isEnable) }
        viewCommands.afterApply(command)
    }
    inner class ChangeBtnSaveStatusCommand(
        val isEnable: Boolean
    ) :
        ViewCommand<UserProfileView>("changeBtnSaveStatus", AddToEndStrategy::class.java) {
        override fun apply(view: UserProfileView) = view.changeBtnSaveStatus(isEnable)
    }

    /**
     * Because of AddToEndStrategy, this entry is replayed to every view that attaches later, so
     * the dialog opens again on each attach.
     */
    override fun openChangeEmailDialog(currentEmail: String) {
        val command = OpenChangeEmailDialogCommand(currentEmail)
        viewCommands.beforeApply(command)
        if (isInRestoreState) return
        views.forEach { it.openChangeEmailDialog(currentEmail) }
        viewCommands.afterApply(command)
    }
    inner class OpenChangeEmailDialogCommand(
        val currentEmail: String
    ) :
        ViewCommand<UserProfileView>("openChangeEmailDialog", AddToEndStrategy::class.java) {
        override fun apply(view: UserProfileView) = view.openChangeEmailDialog(currentEmail)
    }

    /**
     * The type value is stored and forwarded unchanged; this class does not read it.
     */
    override fun openConfirmSendDialog(newEmail: String, type: Int) {
        val command = OpenConfirmSendDialogCommand(newEmail, type)
        viewCommands.beforeApply(command)
        if (isInRestoreState) return
        views.forEach { it.openConfirmSendDialog(newEmail, type) }
        viewCommands.afterApply(command)
    }
    inner class OpenConfirmSendDialogCommand(
        val newEmail: String,
        val type: Int
    ) :
        ViewCommand<UserProfileView>("openConfirmSendDialog", AddToEndStrategy::class.java) {
        override fun apply(view: UserProfileView) = view.openConfirmSendDialog(newEmail, type)
    }

    /**
     * Like the other dialog calls, this stays queued and is replayed on each attach.
     */
    override fun showWaitConfirmDialog(newEmail: String, type: Int) {
        val command = ShowWaitConfirmDialogCommand(newEmail, type)
        viewCommands.beforeApply(command)
        if (isInRestoreState) return
        views.forEach { it.showWaitConfirmDialog(newEmail, type) }
        viewCommands.afterApply(command)
    }
    inner class ShowWaitConfirmDialogCommand(
        val newEmail: String,
        val type: Int
    ) :
        ViewCommand<UserProfileView>("showWaitConfirmDialog", AddToEndStrategy::class.java) {
        override fun apply(view: UserProfileView) = view.showWaitConfirmDialog(newEmail, type)
    }

    /**
     * Every verify result stays queued, so replay ends with the last value passed.
     */
    override fun onVerify(isVerified: Boolean) {
        val command = OnVerifyCommand(isVerified)
        viewCommands.beforeApply(command)
        if (isInRestoreState) return
        views.forEach { it.onVerify(isVerified) }
        viewCommands.afterApply(command)
    }
    inner class OnVerifyCommand(
        val isVerified: Boolean
    ) :
        ViewCommand<UserProfileView>("onVerify", AddToEndStrategy::class.java) {
        override fun apply(view: UserProfileView) = view.onVerify(isVerified)
    }

    /**
     * With a view attached, the message is added and then removed at once, so it shows exactly
     * once; with none attached, it waits and goes only to the next view.
     */
    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)
        if (isInRestoreState) return
        views.forEach { it.showMessage(text) }
        viewCommands.afterApply(command)
    }
    inner class ShowMessageCommand(val text: String) :
        ViewCommand<UserProfileView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserProfileView) = view.showMessage(text)
    }

    /**
     * Once applied, it is removed, so a view attached afterwards does not get the progress state
     * replayed.
     */
    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        viewCommands.beforeApply(command)
        if (isInRestoreState) return
        views.forEach { it.showProgressView() }
        viewCommands.afterApply(command)
    }
    inner class ShowProgressViewCommand :
        ViewCommand<UserProfileView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserProfileView) = view.showProgressView()
    }

    /**
     * A hide that arrives while no view is attached is queued after any pending show, so replay
     * runs both in that order.
     */
    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        viewCommands.beforeApply(command)
        if (isInRestoreState) return
        views.forEach { it.hideProgressView() }
        viewCommands.afterApply(command)
    }
    inner class HideProgressViewCommand :
        ViewCommand<UserProfileView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserProfileView) = view.hideProgressView()
    }

    /**
     * Loading start and completion use one-execution entries, so each runs once on one view and is
     * then dropped.
     */
    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)
        if (isInRestoreState) return
        views.forEach { it.startLoading() }
        viewCommands.afterApply(command)
    }
    inner class StartLoadingCommand :
        ViewCommand<UserProfileView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserProfileView) = view.startLoading()
    }

    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        viewCommands.beforeApply(command)
        if (isInRestoreState) return
        views.forEach { it.completeLoading() }
        viewCommands.afterApply(command)
    }
    inner class CompleteLoadingCommand :
        ViewCommand<UserProfileView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserProfileView) = view.completeLoading()
    }

    /**
     * retry may be null and is passed through as is; the command holds the throwable and retry
     * until the command leaves the queue.
     */
    override fun errorLoading(throwable: Throwable, retry: (() -> Unit)?) {
        val command = ErrorLoadingCommand(throwable, retry)
        viewCommands.beforeApply(command)
        if (isInRestoreState) return
        views.forEach { it.errorLoading(throwable, retry) }
        viewCommands.afterApply(command)
    }
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: (() -> Unit)?) :
        ViewCommand<UserProfileView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserProfileView) = view.errorLoading(throwable, retry)

    }

    /**
     * The colours are plain Int values, forwarded without change; onClick is kept in the command
     * along with the texts.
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
        if (isInRestoreState) return
        views.forEach { it.showSnackView(title, body, backgroundColor, textColor, onClick) }
        viewCommands.afterApply(command)
    }
    inner class ShowSnackViewCommand(
        val title: String,
        val body: String,
        val backgroundColor: Int,
        val textColor: Int,
        val onClick: () -> Unit
    ) :
        ViewCommand<UserProfileView>("showSnackView", OneExecutionStateStrategy::class.java) {
        /**
         * This is invoked from the forwarding loop's replay path only when the command is still
         * queued at attach time.
         */
        override fun apply(view: UserProfileView) =
            view.showSnackView(title, body, backgroundColor, textColor, onClick)

    }
}

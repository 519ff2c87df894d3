/*
 * Implements ProblemMessageView by wrapping each call in a command object that holds its
 * arguments. Every method passes the command to the queue's beforeApply, delivers the call to each
 * attached view, then passes the command to afterApply, always in that order. Each inner command
 * class carries a strategy tag. The state-like updates (subject list and selection, field errors,
 * attached file, send button) use AddToEndStrategy. The one-shot events from the base view
 * (message, snack, progress and loading calls) and the file chooser use OneExecutionStateStrategy.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.message

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.dalnonor.intouch.data.FeedbackSubject

/**
 * View state that records each call as a command so a view attached later, or recreated, receives
 * the same calls; viewCommands and views are used as the library's command queue and attached views.
 */
class `ProblemMessageView$$State` : MvpViewState<ProblemMessageView>(), ProblemMessageView {
    /**
     * Read-only alias for the inherited mViewCommands queue, which every method below uses both
     * before and after delivering its call.
     */
    private val viewCommands get() = mViewCommands
    /**
     * Computed on each read through hasNotView(), so a view attached between two calls is seen by
     * the second one.
     */
    private val isInRestoreState get() = hasNotView()

    /**
     * Queued with AddToEndStrategy, so every initView call stays in the queue and is replayed in
     * order to a reattached view.
     */
    override fun initView(subjects: List<FeedbackSubject>) {
        val command = InitViewCommand(subjects)
        // Recording comes first, so the command is kept even when the method returns early for
        // lack of a view.
        viewCommands.beforeApply(command)

        // When isInRestoreState is true the call stops here, after queuing but before delivery to views and
        // before afterApply.
        if (isInRestoreState) {
            return
        }

        for (view in views) {
            view.initView(subjects)
        }

        // This must follow delivery. For one-shot commands it is the step that takes the command
        // out of the queue, so moving it earlier could drop a command before any view saw it.
        viewCommands.afterApply(command)
    }

    /**
     * A null subject is recorded and replayed like any other value. Repeated calls pile up, so a
     * reattached view receives each in order and ends on the latest one.
     */
    override fun updateSubject(currentSubject: FeedbackSubject?) {
        val command = UpdateSubjectCommand(currentSubject)
        viewCommands.beforeApply(command)

        if (isInRestoreState) {
            return
        }

        for (view in views) {
            view.updateSubject(currentSubject)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Example: calls with true, false, true leave three commands queued, so a recreated view
     * replays all three and ends enabled.
     */
    override fun updateBtnSendStatus(isEnabled: Boolean) {
        val command = UpdateBtnSendStatusCommand(isEnabled)
        viewCommands.beforeApply(command)

        if (isInRestoreState) {
            return
        }

        for (view in views) {
            view.updateBtnSendStatus(isEnabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Uri is kept inside the queued command and handed again to each view that attaches later,
     * unchanged.
     */
    override fun updateAttachedFile(attachedFile: Uri?) {
        val command = UpdateAttachedFileCommand(attachedFile)
        viewCommands.beforeApply(command)

        if (isInRestoreState) {
            return
        }

        for (view in views) {
            view.updateAttachedFile(attachedFile)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Opening the chooser is queued with OneExecutionStateStrategy, so it is shown just once and
     * not replayed on reattach.
     */
    override fun showFileChooser() {
        val command = ShowFileChooserCommand()
        viewCommands.beforeApply(command)

        if (isInRestoreState) {
            return
        }

        for (view in views) {
            view.showFileChooser()
        }

        // Because this runs after delivery, the command is removed and a later attach does not
        // reopen the chooser. If the method returned early above, the command stays queued and
        // opens the chooser on the next attach instead.
        viewCommands.afterApply(command)
    }

    /**
     * Passing null is queued as well, so a reattached view gets the earlier text and then null,
     * ending on the newest value.
     */
    override fun updateSubjectError(text: String?) {
        val command = UpdateSubjectErrorCommand(text)
        viewCommands.beforeApply(command)

        if (isInRestoreState) {
            return
        }

        for (view in views) {
            view.updateSubjectError(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same add-to-end handling as the subject error: every call, null included, is replayed in
     * order to a new view.
     */
    override fun updateEmailError(text: String?) {
        val command = UpdateEmailErrorCommand(text)
        viewCommands.beforeApply(command)

        if (isInRestoreState) {
            return
        }

        for (view in views) {
            view.updateEmailError(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same add-to-end handling as the other field errors, so the last call decides what a
     * recreated view ends on.
     */
    override fun updateMessageError(text: String?) {
        val command = UpdateMessageErrorCommand(text)
        viewCommands.beforeApply(command)

        if (isInRestoreState) {
            return
        }

        for (view in views) {
            view.updateMessageError(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot: a message delivered to a view is not shown again after reattach, while one sent
     * with no view waits in the queue until a view attaches.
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

    /**
     * Show and hide are both one-shot. A view recreated after show was delivered but before hide
     * receives neither from the queue.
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

    /**
     * Like showProgressView, this is removed from the queue once delivered, so it is never
     * replayed to a later view.
     */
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

    /**
     * One-shot: after delivery the queue keeps no record that loading started.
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

    /**
     * One-shot, so a view that attaches later does not receive the completion from the queue.
     */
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

    /**
     * The throwable and the optional retry lambda are held by the command until delivery. A null
     * retry is passed through as is.
     */
    override fun errorLoading(throwable: Throwable, retry: (() -> Unit)?) {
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

    /**
     * All five arguments, including the onClick lambda, are captured in the command. A snack
     * requested with no view attached is shown with them when a view attaches.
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

    /**
     * Each command class stores its call's arguments. Its string is the command's tag, and the
     * class literal chooses how the queue keeps or drops it.
     */
    inner class InitViewCommand(val subjects: List<FeedbackSubject>) :
        ViewCommand<ProblemMessageView>("initView", AddToEndStrategy::class.java) {

        /**
         * The queue calls this when replaying to a newly attached view. The methods above do not
         * use it; they call the views directly.
         */
        override fun apply(view: ProblemMessageView) {
            view.initView(subjects)
        }
    }

    inner class UpdateSubjectCommand(val currentSubject: FeedbackSubject?) :
        ViewCommand<ProblemMessageView>("updateSubject", AddToEndStrategy::class.java) {

        override fun apply(view: ProblemMessageView) {
            view.updateSubject(currentSubject)
        }
    }

    inner class UpdateBtnSendStatusCommand(val isEnabled: Boolean) :
        ViewCommand<ProblemMessageView>("updateBtnSendStatus", AddToEndStrategy::class.java) {

        override fun apply(view: ProblemMessageView) {
            view.updateBtnSendStatus(isEnabled)
        }
    }

    inner class UpdateAttachedFileCommand(val attachedFile: Uri?) :
        ViewCommand<ProblemMessageView>("updateAttachedFile", AddToEndStrategy::class.java) {

        override fun apply(view: ProblemMessageView) {
            view.updateAttachedFile(attachedFile)
        }
    }

    /**
     * Takes no arguments, since the call has none. Its strategy is what keeps the chooser from
     * reopening on reattach.
     */
    inner class ShowFileChooserCommand :
        ViewCommand<ProblemMessageView>("showFileChooser", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProblemMessageView) {
            view.showFileChooser()
        }
    }

    inner class UpdateSubjectErrorCommand(val text: String?) :
        ViewCommand<ProblemMessageView>("updateSubjectError", AddToEndStrategy::class.java) {

        override fun apply(view: ProblemMessageView) {
            view.updateSubjectError(text)
        }
    }

    inner class UpdateEmailErrorCommand(val text: String?) :
        ViewCommand<ProblemMessageView>("updateEmailError", AddToEndStrategy::class.java) {

        override fun apply(view: ProblemMessageView) {
            view.updateEmailError(text)
        }
    }

    inner class UpdateMessageErrorCommand(val text: String?) :
        ViewCommand<ProblemMessageView>("updateMessageError", AddToEndStrategy::class.java) {

        override fun apply(view: ProblemMessageView) {
            view.updateMessageError(text)
        }
    }

    /**
     * This class and every command class after it use OneExecutionStateStrategy; all of them wrap
     * calls inherited from BaseView.
     */
    inner class ShowMessageCommand(val text: String) :
        ViewCommand<ProblemMessageView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProblemMessageView) {
            view.showMessage(text)
        }
    }

    inner class ShowProgressViewCommand :
        ViewCommand<ProblemMessageView>("showProgressView", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProblemMessageView) {
            view.showProgressView()
        }
    }

    inner class HideProgressViewCommand :
        ViewCommand<ProblemMessageView>("hideProgressView", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProblemMessageView) {
            view.hideProgressView()
        }
    }

    inner class StartLoadingCommand :
        ViewCommand<ProblemMessageView>("startLoading", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProblemMessageView) {
            view.startLoading()
        }
    }

    inner class CompleteLoadingCommand :
        ViewCommand<ProblemMessageView>("completeLoading", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProblemMessageView) {
            view.completeLoading()
        }
    }

    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: (() -> Unit)?) :
        ViewCommand<ProblemMessageView>("errorLoading", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProblemMessageView) {
            view.errorLoading(throwable, retry)
        }
    }

    inner class ShowSnackViewCommand(val title: String,
                                     val body: String,
                                     val backgroundColor: Int,
                                     val textColor: Int,
                                     val onClick: () -> Unit) :
        ViewCommand<ProblemMessageView>("showSnackView", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProblemMessageView) {
            view.showSnackView(title, body, backgroundColor, textColor, onClick)
        }
    }
}

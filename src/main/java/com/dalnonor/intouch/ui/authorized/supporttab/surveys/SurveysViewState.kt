/*
 * Records each SurveysView call as a command object and passes it on to attached views through
 * Moxy's MvpViewState. Every override follows the same order: it builds the command, hands it to
 * viewCommands.beforeApply, stops if no view is attached, calls each view, then calls afterApply.
 * The strategy class given to each command decides whether it stays in the queue to be replayed
 * when a view attaches. initView uses AddToEndStrategy, and every other command uses
 * OneExecutionStateStrategy.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.surveys

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.dalnonor.intouch.data.surveys.Survey

/**
 * Stands in for the SurveysView a presenter talks to, so calls made while no view is attached are
 * kept as queued commands rather than lost.
 */
class `SurveysView$$State` : MvpViewState<SurveysView>(), SurveysView {
    /**
     * Shorthand for the inherited command queue, whose beforeApply and afterApply let each
     * command's strategy add it to the queue or drop it.
     */
    private val viewCommands get() = mViewCommands
    /**
     * True when no view is attached, in which case each method below queues its command and
     * returns before reaching any view.
     */
    private val isInRestoreState get() = hasNotView()

    override fun initView(newSurveys: List<Survey>, archiveSurveys: List<Survey>) {
        val command = InitViewCommand(newSurveys, archiveSurveys)
        // Queued before the restore check, so a view attaching later can still receive these lists
        // from the queue.
        viewCommands.beforeApply(command)

        // When isInRestoreState is true, the listed views are not called here and afterApply is skipped for
        // this command.
        if (isInRestoreState) return

        // views may hold more than one view, and each gets the same two list references.
        views.forEach { it.initView(newSurveys, archiveSurveys) }
        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndStrategy the command stays queued after it runs, so each initView call is
     * replayed in order whenever a view attaches; two calls give two replays.
     */
    inner class InitViewCommand constructor(
        val newSurveys: List<Survey>,
        val archiveSurveys: List<Survey>
    ) : ViewCommand<SurveysView>(
        "initView", AddToEndStrategy::class.java
    ) {
        /**
         * Called from the queue when replaying to a newly attached view, with the lists captured
         * at the original call.
         */
        override fun apply(view: SurveysView) {
            view.initView(newSurveys, archiveSurveys)
        }
    }

    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)

        if (isInRestoreState) return

        views.forEach { it.showMessage(text) }
        // afterApply lets OneExecutionStateStrategy drop the command once the views have received
        // it, so the message is not shown again on reattach.
        viewCommands.afterApply(command)
    }

    /**
     * Kept in the queue only until it has been applied once, either here or on the next attach.
     */
    inner class ShowMessageCommand constructor(
        val text: String
    ) : ViewCommand<SurveysView>(
        "showMessage", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SurveysView) {
            view.showMessage(text)
        }
    }

    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        viewCommands.beforeApply(command)

        if (isInRestoreState) return

        views.forEach { it.showProgressView() }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, and both progress commands are one-shot, so a view attaching later gets
     * only those still queued, in the order they were issued.
     */
    inner class ShowProgressViewCommand : ViewCommand<SurveysView>(
        "showProgressView", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SurveysView) {
            view.showProgressView()
        }
    }

    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        viewCommands.beforeApply(command)

        if (isInRestoreState) return

        views.forEach { it.hideProgressView() }
        viewCommands.afterApply(command)
    }

    inner class HideProgressViewCommand : ViewCommand<SurveysView>(
        "hideProgressView", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SurveysView) {
            view.hideProgressView()
        }
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)

        if (isInRestoreState) return

        views.forEach { it.startLoading() }
        viewCommands.afterApply(command)
    }

    inner class StartLoadingCommand : ViewCommand<SurveysView>(
        "startLoading", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SurveysView) {
            view.startLoading()
        }
    }

    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        viewCommands.beforeApply(command)

        if (isInRestoreState) return

        views.forEach { it.completeLoading() }
        viewCommands.afterApply(command)
    }

    inner class CompleteLoadingCommand : ViewCommand<SurveysView>(
        "completeLoading", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SurveysView) {
            view.completeLoading()
        }
    }

    /**
     * retry may be null, and it is stored as-is in the command and handed unchanged to each view.
     */
    override fun errorLoading(throwable: Throwable, retry: (() -> Unit)?) {
        val command = ErrorLoadingCommand(throwable, retry)
        viewCommands.beforeApply(command)

        if (isInRestoreState) return

        views.forEach { it.errorLoading(throwable, retry) }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the throwable and the retry lambda in the queue until the command is applied, so a
     * view attaching later still gets the original error and callback.
     */
    inner class ErrorLoadingCommand constructor(
        val throwable: Throwable,
        val retry: (() -> Unit)?
    ) : ViewCommand<SurveysView>(
        "errorLoading", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SurveysView) {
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

        if (isInRestoreState) return

        // onClick is the same lambda instance for every view this call reaches.
        views.forEach { it.showSnackView(title, body, backgroundColor, textColor, onClick) }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the snack text, the two Int colours and the click callback until the command has been
     * applied once.
     */
    inner class ShowSnackViewCommand constructor(
        val title: String,
        val body: String,
        val backgroundColor: Int,
        val textColor: Int,
        val onClick: () -> Unit
    ) : ViewCommand<SurveysView>(
        "showSnackView", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SurveysView) {
            view.showSnackView(title, body, backgroundColor, textColor, onClick)
        }
    }
}

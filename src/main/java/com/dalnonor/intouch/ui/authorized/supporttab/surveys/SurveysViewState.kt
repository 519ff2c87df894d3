package com.dalnonor.intouch.ui.authorized.supporttab.surveys

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.dalnonor.intouch.data.surveys.Survey

/**
 * Every view call is wrapped in a command so it can be recorded and replayed to views attached
 * later.
 */
class `SurveysView$$State` : MvpViewState<SurveysView>(), SurveysView {
    private val a get() = mViewCommands
    private fun a() = hasNotView()
    private val b get() = mViews

    override fun initView(newSurveys: List<Survey>, archiveSurveys: List<Survey>) {
        val command = InitViewCommand(newSurveys, archiveSurveys)
        // beforeApply runs before the early return, so the command is recorded even when it is not
        // delivered now.
        a.beforeApply(command)

        // When a() is true, the listed views are not called here and afterApply is skipped for
        // this command.
        if (a()) return

        b.forEach { it.initView(newSurveys, archiveSurveys) }
        a.afterApply(command)
    }

    inner class InitViewCommand constructor(
        val newSurveys: List<Survey>,
        val archiveSurveys: List<Survey>
    ) : ViewCommand<SurveysView>(
        "initView", AddToEndStrategy::class.java
    ) {
        override fun apply(view: SurveysView) {
            view.initView(newSurveys, archiveSurveys)
        }
    }

    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        a.beforeApply(command)

        if (a()) return

        b.forEach { it.showMessage(text) }
        a.afterApply(command)
    }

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
        a.beforeApply(command)

        if (a()) return

        b.forEach { it.showProgressView() }
        a.afterApply(command)
    }

    inner class ShowProgressViewCommand : ViewCommand<SurveysView>(
        "showProgressView", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SurveysView) {
            view.showProgressView()
        }
    }

    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        a.beforeApply(command)

        if (a()) return

        b.forEach { it.hideProgressView() }
        a.afterApply(command)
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
        a.beforeApply(command)

        if (a()) return

        b.forEach { it.startLoading() }
        a.afterApply(command)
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
        a.beforeApply(command)

        if (a()) return

        b.forEach { it.completeLoading() }
        a.afterApply(command)
    }

    inner class CompleteLoadingCommand : ViewCommand<SurveysView>(
        "completeLoading", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SurveysView) {
            view.completeLoading()
        }
    }

    override fun errorLoading(throwable: Throwable, retry: (() -> Unit)?) {
        val command = ErrorLoadingCommand(throwable, retry)
        a.beforeApply(command)

        if (a()) return

        // The same throwable and retry lambda go to every view, so retry may be invoked from any
        // of them.
        b.forEach { it.errorLoading(throwable, retry) }
        a.afterApply(command)
    }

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
        a.beforeApply(command)

        if (a()) return

        // Colours are passed through unchanged as Int values.
        b.forEach { it.showSnackView(title, body, backgroundColor, textColor, onClick) }
        a.afterApply(command)
    }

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

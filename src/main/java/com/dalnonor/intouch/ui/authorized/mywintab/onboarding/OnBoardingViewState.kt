/*
 * Sits between the presenter and its attached views: each OnBoardingView call is wrapped in a
 * command, which goes to the command queue before and after it is applied to every attached view.
 * With no view attached, the command stays queued, so it can be applied when a view attaches.
 * initView uses AddToEndStrategy, so the item list is kept and replayed. Every other call is
 * one-shot and is dropped once delivered.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.onboarding

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.dalnonor.intouch.data.OnBoardItem

class OnBoardingViewState : MvpViewState<OnBoardingView>(), OnBoardingView {
    /**
     * Alias for the inherited command queue. Every method here calls beforeApply before the view
     * check and afterApply only after delivery.
     */
    private val viewCommands get() = mViewCommands
    override fun initView(items: List<OnBoardItem>) {
        val command = InitViewCommand(items)
        // Queues the command first, so it survives even when the early return below skips
        // delivery.
        viewCommands.beforeApply(command)
        // With no attached view, this returns with the command still queued and skips afterApply,
        // so the command is delivered on a later attach.
        if (hasNotView()) return

        views.forEach {
            it.initView(items)
        }
        // AddToEndStrategy leaves the command in the queue here, so a recreated view gets initView
        // again with the same items.
        viewCommands.afterApply(command)
    }
    /**
     * Holds the original item list, so a replay shows exactly what was first passed in.
     */
    inner class InitViewCommand(val items: List<OnBoardItem>) : ViewCommand<OnBoardingView>(
        "initView", AddToEndStrategy::class.java
    ) {
        override fun apply(view: OnBoardingView) {
            view.initView(items)
        }
    }
    /**
     * The message uses OneExecutionStateStrategy: after afterApply it leaves the queue, so a view
     * attached later does not see it again.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.showMessage(message)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowMessageCommand(val text: String) : ViewCommand<OnBoardingView>(
        "showMessage", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: OnBoardingView) {
            view.showMessage(text)
        }

    }
    /**
     * Both progress commands are one-shot, so a view attached after these calls does not get the
     * progress state restored.
     */
    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.showProgressView()
        }
        viewCommands.afterApply(command)
    }
    inner class ShowProgressViewCommand : ViewCommand<OnBoardingView>(
        "showProgressView", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: OnBoardingView) {
            view.showProgressView()
        }
    }
    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.hideProgressView()
        }
        viewCommands.afterApply(command)
    }
    inner class HideProgressViewCommand : ViewCommand<OnBoardingView>(
        "hideProgressView", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: OnBoardingView) {
            view.hideProgressView()
        }
    }
    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.startLoading()
        }
        viewCommands.afterApply(command)
    }

    inner class StartLoadingCommand : ViewCommand<OnBoardingView>(
        "startLoading", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: OnBoardingView) {
            view.startLoading()
        }
    }

    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.completeLoading()
        }
        viewCommands.afterApply(command)
    }

    inner class CompleteLoadingCommand : ViewCommand<OnBoardingView>(
        "completeLoading", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: OnBoardingView) {
            view.completeLoading()
        }
    }

    /**
     * The retry callback, which may be null, is stored in the command. Every view gets it
     * unchanged, including one that receives it from the queue later.
     */
    override fun errorLoading(throwable: Throwable, retry: (() -> Unit)?) {
        val command = ErrorLoadingCommand(throwable, retry)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.errorLoading(throwable, retry)
        }
        viewCommands.afterApply(command)
    }

    inner class ErrorLoadingCommand(
        val throwable: Throwable,
        val retry: (() -> Unit)?
    ) : ViewCommand<OnBoardingView>(
        "errorLoading", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: OnBoardingView) {
            view.errorLoading(throwable, retry)
        }
    }

    /**
     * Until the command is delivered, the queue holds the onClick lambda and everything it
     * captures.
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
        if (hasNotView()) return

        views.forEach {
            it.showSnackView(title, body, backgroundColor, textColor, onClick)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSnackViewCommand(
        val title: String,
        val body: String,
        val backgroundColor: Int,
        val textColor: Int,
        val onClick: () -> Unit
    ) : ViewCommand<OnBoardingView>(
        "showSnackView", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: OnBoardingView) {
            view.showSnackView(title, body, backgroundColor, textColor, onClick)
        }
    }
}

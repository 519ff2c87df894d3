/*
 * Sits between the presenter's calls and the attached SplashView instances. Each method wraps its
 * arguments in a command, records it in the command queue, forwards the call to every attached
 * view and then lets the queue drop or keep the command. With no view attached, the call stops
 * after recording, so the queued command reaches the next view that attaches. Each command's
 * strategy decides that replay: startImageAnimation stays queued, while every other command runs
 * once and is removed.
 */
package com.dalnonor.intouch.ui.splash

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `SplashView$$State` : MvpViewState<SplashView>(), SplashView {
    /**
     * Short alias for the inherited command queue, shared by all methods below.
     */
    private val viewCommands get() = mViewCommands
    override fun hideProgressView(): Unit = HideProgressViewCommand().run {
        viewCommands.beforeApply(this)
        // Without a view the method returns right after recording, skipping afterApply, so the
        // command waits in the queue for the next view that attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideProgressView()
        }
        // Runs only after every attached view got the call. The command's strategy decides here
        // whether it stays queued.
        viewCommands.afterApply(this)
    }

    override fun showMessage(text: String): Unit = ShowMessageCommand(text).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessage(text)
        }
        viewCommands.afterApply(this)
    }

    override fun showProgressView(): Unit = ShowProgressViewCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgressView()
        }
        viewCommands.afterApply(this)
    }

    override fun startLoading(): Unit = StartLoadingCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.startLoading()
        }
        viewCommands.afterApply(this)
    }

    override fun completeLoading(): Unit = CompleteLoadingCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.completeLoading()
        }
        viewCommands.afterApply(this)
    }

    override fun errorLoading(throwable: Throwable, retry: (() -> Unit)?): Unit =
        ErrorLoadingCommand(throwable, retry).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            for (view in views) {
                view.errorLoading(throwable, retry)
            }
            viewCommands.afterApply(this)
        }

    override fun showSnackView(
        title: String, body: String, backgroundColor: Int, textColor: Int,
        onClick: () -> Unit,
    ): Unit = ShowSnackViewCommand(title, body, backgroundColor, textColor, onClick).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSnackView(title, body, backgroundColor, textColor, onClick)
        }
        viewCommands.afterApply(this)
    }

    /**
     * Recorded with AddToEndStrategy, so the command stays queued and is replayed to each view
     * that attaches later, for example a recreated fragment.
     */
    override fun startImageAnimation(asMode: Boolean): Unit = StartImageAnimationCommand(asMode).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.startImageAnimation(asMode)
        }
        viewCommands.afterApply(this)
    }

    inner class StartImageAnimationCommand(val asMode: Boolean) :
        ViewCommand<SplashView>(
            "startImageAnimation",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: SplashView) {
            view.startImageAnimation(asMode)
        }
    }

    /**
     * With OneExecutionStateStrategy the message reaches the current view, or the first view to
     * attach, once and is then removed.
     */
    inner class ShowMessageCommand(val text: String) :
        ViewCommand<SplashView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showMessage(text)
        }
    }

    inner class ShowProgressViewCommand :
        ViewCommand<SplashView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showProgressView()
        }
    }

    inner class HideProgressViewCommand :
        ViewCommand<SplashView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.hideProgressView()
        }
    }

    inner class StartLoadingCommand :
        ViewCommand<SplashView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.startLoading()
        }
    }

    inner class CompleteLoadingCommand :
        ViewCommand<SplashView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.completeLoading()
        }
    }

    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: (() -> Unit)?) :
        ViewCommand<SplashView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.errorLoading(throwable, retry)
        }
    }

    /**
     * Keeps the text, colours and onClick together until the command is applied to a view.
     */
    inner class ShowSnackViewCommand(
        val title: String, val body: String, val backgroundColor: Int, val textColor: Int,
        val onClick: () -> Unit,
    ) :
        ViewCommand<SplashView>("showSnackView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showSnackView(title, body, backgroundColor, textColor, onClick)
        }
    }
}

package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.security

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Each view method is wrapped in a command whose strategy decides whether it is kept for replay to
 * views that attach later.
 */
class `UserSecurityView$$State` : MvpViewState<UserSecurityView>(), UserSecurityView {
    private val a get() = mViewCommands
    private fun a() = hasNotView()
    private val b get() = mViews

    ///////// initView

    inner class InitViewCommand(
        val fingerprintAvailable: Boolean
    ) : ViewCommand<UserSecurityView>("initView", AddToEndStrategy::class.java) {
        /**
         * Replays the captured availability value. The security settings are read again inside
         * initView.
         */
        override fun apply(view: UserSecurityView) {
            view.initView(fingerprintAvailable)
        }
    }

    override fun initView(fingerprintAvailable: Boolean) {
        val command = InitViewCommand(fingerprintAvailable)

        // The command is registered before delivery, so a view that attaches later still gets it
        // even if no view is attached now.
        a.beforeApply(command)
        // When this returns early, nothing is sent to attached views and afterApply is skipped.
        if (a()) {
            return
        }

        // Every attached view gets the call directly. The recorded command is used only for later
        // replay.
        for (view in b) {
            view.initView(fingerprintAvailable)
        }

        // Lets the strategy update its record after delivery. For OneExecutionStateStrategy
        // commands this drops them, so they are not shown again.
        a.afterApply(command)
    }

    ///////// showMessage

    inner class ShowMessageCommand(
        val text: String
    ) : ViewCommand<UserSecurityView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserSecurityView) {
            view.showMessage(text)
        }
    }

    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)

        a.beforeApply(command)
        if (a()) {
            return
        }

        for (view in b) {
            view.showMessage(text)
        }

        a.afterApply(command)
    }

    ///////// showProgressView

    inner class ShowProgressViewCommand
        : ViewCommand<UserSecurityView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserSecurityView) {
            view.showProgressView()
        }
    }

    override fun showProgressView() {
        val command = ShowProgressViewCommand()

        a.beforeApply(command)
        if (a()) {
            return
        }

        for (view in b) {
            view.showProgressView()
        }

        a.afterApply(command)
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

        a.beforeApply(command)
        if (a()) {
            return
        }

        for (view in b) {
            view.hideProgressView()
        }

        a.afterApply(command)
    }

    ///////// startLoading

    inner class StartLoadingCommand
        : ViewCommand<UserSecurityView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserSecurityView) {
            view.startLoading()
        }
    }

    override fun startLoading() {
        val command = StartLoadingCommand()

        a.beforeApply(command)
        if (a()) {
            return
        }

        for (view in b) {
            view.startLoading()
        }

        a.afterApply(command)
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

        a.beforeApply(command)
        if (a()) {
            return
        }

        for (view in b) {
            view.completeLoading()
        }

        a.afterApply(command)
    }

    ///////// errorLoading

    inner class ErrorLoadingCommand(
        val throwable: Throwable,
        val retry: (() -> Unit)?
    ) : ViewCommand<UserSecurityView>("errorLoading", OneExecutionStateStrategy::class.java) {
        /**
         * The retry lambda is held in the command until delivery, keeping whatever it captures
         * alive until then.
         */
        override fun apply(view: UserSecurityView) {
            view.errorLoading(throwable, retry)
        }
    }

    override fun errorLoading(
        throwable: Throwable,
        retry: (() -> Unit)?
    ) {
        val command = ErrorLoadingCommand(throwable, retry)

        a.beforeApply(command)
        if (a()) {
            return
        }

        for (view in b) {
            view.errorLoading(throwable, retry)
        }

        a.afterApply(command)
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

    override fun showSnackView(
        title: String,
        body: String,
        backgroundColor: Int,
        textColor: Int,
        onClick: () -> Unit
    ) {
        val command = ShowSnackViewCommand(title, body, backgroundColor, textColor, onClick)

        a.beforeApply(command)
        if (a()) {
            return
        }

        for (view in b) {
            view.showSnackView(title, body, backgroundColor, textColor, onClick)
        }

        a.afterApply(command)
    }
}

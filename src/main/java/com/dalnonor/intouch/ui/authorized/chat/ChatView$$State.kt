/*
 * Records every ChatView call as a command in Moxy's view-state queue and forwards it to each
 * attached view, so a view that attaches later can be brought up to date by replaying the queue.
 * Every override runs the same steps: build the command, pass it to beforeApply, stop if no view
 * is attached, call each view, then call afterApply. The strategy class named in each command
 * decides whether the queue keeps it as state or drops it after one run.
 */
package com.dalnonor.intouch.ui.authorized.chat

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.dalnonor.intouch.ui.authorized.chat.model.ChatMessage

/**
 * Implements ChatView so it can stand in for a real view; mViews and mViewCommands are inherited
 * from MvpViewState.
 */
class `ChatView$$State` : MvpViewState<ChatView>(), ChatView {

    override fun initView() {
        val command = InitViewCommand()
        // beforeApply runs ahead of the no-view check, so the command is queued even when nothing
        // is attached; AddToEndSingleStrategy drops any earlier InitViewCommand and puts this one
        // last.
        mViewCommands.beforeApply(command)

        // With no view attached the method returns here and afterApply is skipped; the queued
        // command runs when a view attaches.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initView()
        }
        // afterApply lets the strategy settle the queue after every view has run the command; this
        // strategy keeps it for later replay.
        mViewCommands.afterApply(command);
    }

    /**
     * apply is what the queue calls when replaying to a newly attached view, so it must repeat the
     * call made in the override.
     */
    inner class InitViewCommand : ViewCommand<ChatView>("initView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.initView()
        }
    }

    override fun backButtonPressed() {
        val command = BackButtonPressedCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.backButtonPressed()
        }
        mViewCommands.afterApply(command);
    }

    inner class BackButtonPressedCommand : ViewCommand<ChatView>("backButtonPressed", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.backButtonPressed()
        }
    }

    override fun enableFullScreenMode(isEnabled: Boolean) {
        // Only the newest flag stays queued: enableFullScreenMode(true) followed by (false) leaves
        // one command holding false, so a reattached view ends outside full-screen mode.
        val command = EnableFullScreenModeCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.enableFullScreenMode(isEnabled)
        }
        mViewCommands.afterApply(command);
    }

    inner class EnableFullScreenModeCommand(val isEnabled: Boolean) : ViewCommand<ChatView>("enableFullScreenMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.enableFullScreenMode(isEnabled)
        }
    }

    override fun setData(chatMessages: List<ChatMessage>) {
        // The command holds this same list and hands it to views on replay; a later setData
        // replaces it in the queue.
        val command = SetDataCommand(chatMessages)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setData(chatMessages)
        }
        mViewCommands.afterApply(command);
    }

    inner class SetDataCommand(val chatMessages: List<ChatMessage>) : ViewCommand<ChatView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setData(chatMessages)
        }
    }

    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        // Under OneExecutionStateStrategy, afterApply removes the command once views have run it,
        // so a reattached view won't show the text again; with no view attached it waits and runs
        // once.
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showMessage(text)
        }
        mViewCommands.afterApply(command);
    }

    inner class ShowMessageCommand(val text: String) : ViewCommand<ChatView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.showMessage(text)
        }
    }

    override fun showProgressView() {
        // Show and hide progress are separate one-shot commands, so a view attaching after both
        // have run sees neither; if both were queued with no view, they replay in call order.
        val command = ShowProgressViewCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showProgressView()
        }
        mViewCommands.afterApply(command);
    }

    inner class ShowProgressViewCommand : ViewCommand<ChatView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.showProgressView()
        }
    }

    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideProgressView()
        }
        mViewCommands.afterApply(command);
    }

    inner class HideProgressViewCommand : ViewCommand<ChatView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.hideProgressView()
        }
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.startLoading()
        }
        mViewCommands.afterApply(command);
    }

    inner class StartLoadingCommand : ViewCommand<ChatView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.startLoading()
        }
    }

    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.completeLoading()
        }
        mViewCommands.afterApply(command);
    }

    inner class CompleteLoadingCommand : ViewCommand<ChatView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.completeLoading()
        }
    }

    override fun errorLoading(error: Throwable, retry: (() -> Unit)?) {
        // retry may be null; it is stored with the error and passed to each view unchanged, null
        // included.
        val command = ErrorLoadingCommand(error, retry)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.errorLoading(error, retry)
        }
        mViewCommands.afterApply(command);
    }

    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: (() -> Unit)?) : ViewCommand<ChatView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.errorLoading(throwable, retry)
        }
    }

    override fun showSnackView(
        title: String,
        body: String,
        color: Int,
        textColor: Int,
        onTap: () -> Unit
    ) {
        // onTap is kept as onClick and is handed unchanged to every view along with the colors;
        // with no view attached, the lambda is held until the snack has been shown once.
        val command = ShowSnackViewCommand(title, body, color, textColor, onTap)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showSnackView(title, body, color, textColor, onTap)
        }
        mViewCommands.afterApply(command);
    }

    inner class ShowSnackViewCommand(val title: String,
                                     val body: String, val backgroundColor: Int, val textColor: Int, val onClick: () -> Unit) : ViewCommand<ChatView>("showSnackView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.showSnackView(title, body, backgroundColor, textColor, onClick)
        }
    }

}

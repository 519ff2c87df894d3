/*
 * Buffers and forwards SettingsView calls for the Moxy MVP library. Each override wraps its
 * arguments in a ViewCommand and queues it with mViewCommands.beforeApply. If views are attached,
 * it calls the same method on each of them, and afterApply then lets the strategy prune the queue.
 * With no view attached, the method returns after queuing, and the command is replayed through its
 * apply method when a view attaches. The strategy class given to each command decides what stays
 * queued, so changing a strategy changes what a recreated screen receives.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.main

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `SettingsView$$State` : MvpViewState<SettingsView>(), SettingsView {

    /**
     * With AddToEndSingleStrategy, queuing a new InitViewCommand drops any earlier one, so after
     * calls with true and then false, only false is replayed to a newly attached view.
     */
    override fun initView(themeStatus: Boolean?) {
        val command = InitViewCommand(themeStatus)
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued for replay instead of being
        // pruned by its strategy.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initView(themeStatus)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy matches on the tag "initView" when it removes older commands of this
     * kind.
     */
    inner class InitViewCommand(val themeStatus: Boolean?) :
            ViewCommand<SettingsView>("initView", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.initView(themeStatus)
        }
    }

    /**
     * AddToEndStrategy keeps every IsConfirmedCommand, so three calls leave three queued commands,
     * and all are re-applied in order to any view that attaches later.
     */
    override fun isConfirmed(status: ConfirmedStatus,
                             confirmedDate: String) {
        val command = IsConfirmedCommand(status, confirmedDate)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.isConfirmed(status, confirmedDate)
        }

        mViewCommands.afterApply(command)
    }

    inner class IsConfirmedCommand(val status: ConfirmedStatus,
                                   val confirmedDate: String) :
            ViewCommand<SettingsView>("isConfirmed", AddToEndStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.isConfirmed(status, confirmedDate)
        }
    }

    /**
     * This also uses AddToEndStrategy, so a view that attaches later runs checkConfirmedFromPrefs
     * once for each earlier call.
     */
    override fun checkConfirmedFromPrefs() {
        val command = CheckConfirmedFromPrefsCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.checkConfirmedFromPrefs()
        }

        mViewCommands.afterApply(command)
    }

    inner class CheckConfirmedFromPrefsCommand :
            ViewCommand<SettingsView>("checkConfirmedFromPrefs", AddToEndStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.checkConfirmedFromPrefs()
        }
    }

    /**
     * Queued with AddToEndStrategy, so every URL passed here stays queued, and browserToGosUslugi
     * runs again for each one on a later attach.
     */
    override fun browserToGosUslugi(url: String) {
        val command = BrowserToGosUslugiCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.browserToGosUslugi(url)
        }

        mViewCommands.afterApply(command)
    }

    inner class BrowserToGosUslugiCommand(val url: String) :
            ViewCommand<SettingsView>("browserToGosUslugi", AddToEndStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.browserToGosUslugi(url)
        }
    }

    /**
     * OneExecutionStateStrategy applies this command once: with a view attached, the message is
     * shown and afterApply removes the command; with none attached, it is applied to the next view
     * and then removed.
     */
    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showMessage(text)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val text: String) :
            ViewCommand<SettingsView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.showMessage(text)
        }
    }

    /**
     * Uses the same one-shot strategy as showMessage, so show and hide commands issued while
     * detached are each replayed once, in call order, on attach.
     */
    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showProgressView()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowProgressViewCommand :
            ViewCommand<SettingsView>("showProgressView", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SettingsView) {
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

        mViewCommands.afterApply(command)
    }

    inner class HideProgressViewCommand :
            ViewCommand<SettingsView>("hideProgressView", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.hideProgressView()
        }
    }

    /**
     * startLoading, completeLoading and errorLoading are one-shot like the progress commands, so
     * each call queued while detached is applied once, in order.
     */
    override fun startLoading() {
        val command = StartLoadingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.startLoading()
        }

        mViewCommands.afterApply(command)
    }

    inner class StartLoadingCommand :
            ViewCommand<SettingsView>("startLoading", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SettingsView) {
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

        mViewCommands.afterApply(command)
    }

    inner class CompleteLoadingCommand :
            ViewCommand<SettingsView>("completeLoading", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.completeLoading()
        }
    }

    /**
     * retry may be null; the command holds the throwable and the retry lambda until it is applied,
     * so both stay reachable while queued.
     */
    override fun errorLoading(throwable: Throwable, retry: (() -> Unit)?) {
        val command = ErrorLoadingCommand(throwable, retry)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.errorLoading(throwable, retry)
        }

        mViewCommands.afterApply(command)
    }

    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: (() -> Unit)?) :
            ViewCommand<SettingsView>("errorLoading", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.errorLoading(throwable, retry)
        }
    }

    /**
     * The Int colors are passed through unchanged, and the onClick lambda is stored with the
     * command and handed to the view when the command is applied.
     */
    override fun showSnackView(title: String, body: String,
                               backgroundColor: Int, textColor: Int,
                               onClick: () -> Unit) {
        val command = ShowSnackViewCommand(title, body, backgroundColor, textColor, onClick)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showSnackView(title, body, backgroundColor, textColor, onClick)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSnackViewCommand(val title: String, val body: String,
                                     val backgroundColor: Int, val textColor: Int,
                                     val onClick: () -> Unit) :
            ViewCommand<SettingsView>("showSnackView", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SettingsView) {
            view.showSnackView(title, body, backgroundColor, textColor, onClick)
        }
    }
}

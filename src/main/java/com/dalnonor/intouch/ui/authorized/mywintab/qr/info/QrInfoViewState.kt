/*
 * Queues and relays every call on the QR info screen through Moxy's view state, so a screen that
 * attaches later still gets what the presenter sent while none was attached. Each override wraps
 * its arguments in a command and hands it to the command queue. It then either stops when no view
 * is attached, or forwards the call to all attached views and tells the queue the command was
 * applied. The strategy named on each command class decides whether the command is dropped after
 * one delivery or kept for replay.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.qr.info

import android.graphics.Bitmap
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.dalnonor.intouch.data.QR

class `QrInfoView$$State` : MvpViewState<QrInfoView>(), QrInfoView {
    /**
     * Shorthand for the inherited command queue that every override feeds; the queue, not any
     * view, is what outlives detachment.
     */
    private val viewCommands get() = mViewCommands
    /**
     * True while no view is attached, for example after the old screen is destroyed and before its
     * replacement attaches.
     */
    private val isInRestoreState get() = hasNotView()
    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)
        // Returning before afterApply leaves the command queued, so it is delivered once a view
        // attaches; the beforeApply call above is what keeps it from being lost.
        if (isInRestoreState) return
        views.forEach { it.showMessage(text) }
        // For a one-execution command this removes it from the queue, so the same message is not
        // shown again when a view reattaches.
        viewCommands.afterApply(command)
    }

    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        viewCommands.beforeApply(command)
        if (isInRestoreState) return
        views.forEach { it.showProgressView() }
        viewCommands.afterApply(command)
    }

    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        viewCommands.beforeApply(command)
        if (isInRestoreState) return
        views.forEach { it.hideProgressView() }
        viewCommands.afterApply(command)
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        viewCommands.beforeApply(command)
        if (isInRestoreState) return
        views.forEach { it.startLoading() }
        viewCommands.afterApply(command)
    }

    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        viewCommands.beforeApply(command)
        if (isInRestoreState) return
        views.forEach { it.completeLoading() }
        viewCommands.afterApply(command)
    }

    override fun errorLoading(e: Throwable, retry: (() -> Unit)?) {
        val command = ErrorLoadingCommand(e, retry)
        viewCommands.beforeApply(command)
        if (isInRestoreState) return
        views.forEach { it.errorLoading(e, retry) }
        viewCommands.afterApply(command)
    }

    override fun showSnackView(title: String, body: String, backgroundColor: Int, textColor: Int, onClick: () -> Unit) {
        val command = ShowSnackViewCommand(title, body, backgroundColor, textColor, onClick)
        viewCommands.beforeApply(command)
        if (isInRestoreState) return
        views.forEach { it.showSnackView(title, body, backgroundColor, textColor, onClick) }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the other overrides, the command built here stays queued after delivery; see
     * InitViewCommand.
     */
    override fun initView(qr: QR, qrBitmap: Bitmap?) {
        val command = InitViewCommand(qr, qrBitmap)
        viewCommands.beforeApply(command)
        if (isInRestoreState) return
        views.forEach { it.initView(qr, qrBitmap) }
        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val text: String) : ViewCommand<QrInfoView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: QrInfoView) = view.showMessage(text)
    }

    inner class ShowProgressViewCommand : ViewCommand<QrInfoView>("showProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: QrInfoView) = view.showProgressView()
    }

    inner class HideProgressViewCommand : ViewCommand<QrInfoView>("hideProgressView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: QrInfoView) = view.hideProgressView()
    }

    inner class StartLoadingCommand : ViewCommand<QrInfoView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: QrInfoView) = view.startLoading()
    }

    inner class CompleteLoadingCommand : ViewCommand<QrInfoView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: QrInfoView) = view.completeLoading()
    }

    /**
     * The retry lambda lives inside the queued command, so it stays referenced until the command
     * is applied and removed.
     */
    inner class ErrorLoadingCommand(val throwable: Throwable, val retry: (() -> Unit)?)
        : ViewCommand<QrInfoView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: QrInfoView) = view.errorLoading(throwable, retry)
    }

    inner class ShowSnackViewCommand(val title: String, val body: String, val backgroundColor: Int, val textColor: Int, val onClick: () -> Unit)
        : ViewCommand<QrInfoView>("showSnackView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: QrInfoView) = view.showSnackView(title, body, backgroundColor, textColor, onClick)
    }

    /**
     * AddToEndStrategy keeps this command after it is applied, so every newly attached view is
     * rebuilt with the QR and bitmap; repeated calls accumulate and replay in order.
     */
    inner class InitViewCommand(val qr: QR, val qrBitmap: Bitmap?)
        : ViewCommand<QrInfoView>("initView", AddToEndStrategy::class.java) {
        override fun apply(view: QrInfoView) = view.initView(qr, qrBitmap)
    }
}

package com.dalnonor.intouch.ui.authorized.mywintab.qr.info

import android.graphics.Bitmap
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.dalnonor.intouch.data.QR

/**
 * Every call is recorded as a command before reaching attached views, so a view that attaches
 * later can be replayed the state it missed.
 */
class `QrInfoView$$State` : MvpViewState<QrInfoView>(), QrInfoView {
    private val a get() = mViewCommands
    private fun a() = hasNotView()
    private val b get() = mViews
    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        // Recording happens before the early return, so the command is kept even when no view
        // receives it now.
        a.beforeApply(command)
        // When the check is true the call stops here and neither the views nor afterApply see it.
        if (a()) return
        b.forEach { it.showMessage(text) }
        // afterApply runs only once the command has gone to every currently attached view.
        a.afterApply(command)
    }

    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        a.beforeApply(command)
        if (a()) return
        b.forEach { it.showProgressView() }
        a.afterApply(command)
    }

    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        a.beforeApply(command)
        if (a()) return
        b.forEach { it.hideProgressView() }
        a.afterApply(command)
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        a.beforeApply(command)
        if (a()) return
        b.forEach { it.startLoading() }
        a.afterApply(command)
    }

    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        a.beforeApply(command)
        if (a()) return
        b.forEach { it.completeLoading() }
        a.afterApply(command)
    }

    override fun errorLoading(e: Throwable, retry: (() -> Unit)?) {
        val command = ErrorLoadingCommand(e, retry)
        a.beforeApply(command)
        if (a()) return
        b.forEach { it.errorLoading(e, retry) }
        a.afterApply(command)
    }

    override fun showSnackView(title: String, body: String, backgroundColor: Int, textColor: Int, onClick: () -> Unit) {
        val command = ShowSnackViewCommand(title, body, backgroundColor, textColor, onClick)
        a.beforeApply(command)
        if (a()) return
        b.forEach { it.showSnackView(title, body, backgroundColor, textColor, onClick) }
        a.afterApply(command)
    }

    override fun initView(qr: QR, qrBitmap: Bitmap?) {
        val command = InitViewCommand(qr, qrBitmap)
        a.beforeApply(command)
        if (a()) return
        b.forEach { it.initView(qr, qrBitmap) }
        a.afterApply(command)
    }

    /**
     * One-execution commands are delivered once and not replayed, so messages and loading changes
     * do not repeat after the view is recreated.
     */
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
     * The retry lambda is held by the command until it has been applied.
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
     * initView is the only command that uses AddToEndStrategy, so the shown QR data stays queued
     * and is replayed to a recreated view.
     */
    inner class InitViewCommand(val qr: QR, val qrBitmap: Bitmap?)
        : ViewCommand<QrInfoView>("initView", AddToEndStrategy::class.java) {
        override fun apply(view: QrInfoView) = view.initView(qr, qrBitmap)
    }
}

/*
 * Stands in as a SpeedTestView for the presenter. Each of the view's five calls goes to
 * BaseViewState.each under its own method name, with a lambda that makes the same call, with the
 * same arguments, on a given SpeedTestView.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.speed_test

import com.dalnonor.intouch.ui.base.BaseViewState

class `SpeedTestView$$State` : BaseViewState<SpeedTestView>(), SpeedTestView {
    override fun initView(operatorName: String, connectionType: String) =
        each("initView") { it.initView(operatorName, connectionType) }

    override fun updatePing(ping: String) = each("updatePing") { it.updatePing(ping) }

    override fun startProgress() = each("startProgress") { it.startProgress() }

    override fun completeProgress(downloadSpeed: String, uploadSpeed: String) =
        each("completeProgress") { it.completeProgress(downloadSpeed, uploadSpeed) }

    override fun initSpeed(downloadSpeed: String, uploadSpeed: String) =
        each("initSpeed") { it.initSpeed(downloadSpeed, uploadSpeed) }
}

/*
 * Declares the calls a speed test screen receives: operator and connection details, ping, progress
 * start and finish, and download and upload speeds.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.speed_test

import com.dalnonor.intouch.ui.base.BaseView

interface SpeedTestView : BaseView {
    fun initView(operatorName: String, connectionType: String)
    fun updatePing(ping: String)
    fun startProgress()
    fun completeProgress(downloadSpeed: String, uploadSpeed: String)
    fun initSpeed(downloadSpeed: String, uploadSpeed: String)
}

/*
 * Shows the operator, the ping and the last speeds, with buttons to start a test and to report its
 * result. Every button only calls the presenter. The presenter drives the screen through
 * updatePing, startProgress and completeProgress, and the report button appears once any speeds
 * are shown.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.speed_test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.R
import com.dalnonor.intouch.databinding.FragmentSpeedTestBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.localise
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import javax.inject.Inject

/**
 * The speed test of the mobile connection.
 */
class SpeedTestFragment : BaseFragment<FragmentSpeedTestBinding>(), SpeedTestView,
    BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSpeedTestBinding
        get() = FragmentSpeedTestBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: SpeedTestPresenter

    @ProvidePresenter
    fun providePresenter(): SpeedTestPresenter = presenter

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnStart.clicker { presenter.startPressed() }
        binding.btnReport.clicker { presenter.reportPressed() }
        binding.includeToolbar.ivBack.clicker { presenter.backPressed() }
    }

    override fun initView(operatorName: String, connectionType: String) {
        // trim removes the trailing space left by an empty connection type, which is what the
        // presenter sends, so "X " becomes "X".
        binding.tvOperator.text = "$operatorName $connectionType".trim()
    }

    override fun updatePing(ping: String) {
        binding.tvPing.text = ping
    }

    override fun startProgress() {
        binding.pbSpeed.makeVisible()
        // The start button stays disabled while a test runs, so it cannot start a second test
        // until completeProgress.
        binding.btnStart.isEnabled = false
    }

    /**
     * Also called with empty strings after a failed test: this re-enables start and still shows
     * the report button.
     */
    override fun completeProgress(downloadSpeed: String, uploadSpeed: String) {
        binding.pbSpeed.makeGone()
        binding.btnStart.isEnabled = true
        initSpeed(downloadSpeed, uploadSpeed)
    }

    /** A result can be reported. */
    override fun initSpeed(downloadSpeed: String, uploadSpeed: String) {
        // Both speeds fill the speed_test_result string as format arguments, download first.
        binding.tvSpeed.text = localise(R.string.speed_test_result, downloadSpeed, uploadSpeed)
        binding.btnReport.makeVisible()
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }
}

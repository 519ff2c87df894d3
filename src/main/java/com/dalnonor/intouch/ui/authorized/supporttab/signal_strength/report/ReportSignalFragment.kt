/*
 * Collects a signal report: topic and region spinners, an e-mail and a description. The presenter
 * delivers both lists through initView. The fragment keeps the lists so that the send button can
 * turn spinner positions back into the chosen Topic and Region objects. Errors from the presenter
 * appear on the e-mail field, and back from either the toolbar or the activity goes to the
 * presenter.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.data.signal_strength.Region
import com.dalnonor.intouch.data.signal_strength.Topic
import com.dalnonor.intouch.databinding.FragmentReportSignalBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.value
import javax.inject.Inject

/**
 * The report on the signal's quality.
 */
class ReportSignalFragment : BaseFragment<FragmentReportSignalBinding>(), ReportSignalView,
    BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReportSignalBinding
        get() = FragmentReportSignalBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: ReportSignalPresenter

    @ProvidePresenter
    fun providePresenter(): ReportSignalPresenter = presenter.apply {
        // Without the argument, withLocation stays true.
        withLocation = arguments?.getBoolean(WITH_LOCATION) ?: true
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Kept in the same order as the spinner items, so a spinner position indexes the matching
     * object.
     */
    private var topics: List<Topic> = emptyList()
    private var regions: List<Region> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            includeToolbar.ivBack.clicker { presenter.backPressed() }
            btnSend.clicker {
                // getOrNull gives null when nothing is selected (position -1) or before the lists
                // arrive, and the presenter then gets a null topic or region.
                presenter.sendPressed(
                    topics.getOrNull(spTopic.selectedItemPosition), regions.getOrNull(spRegion.selectedItemPosition),
                    etEmail.value(), etDescription.value()
                )
            }
        }
    }

    override fun initView(topics: List<Topic>, regions: List<Region>) {
        this.topics = topics
        this.regions = regions
        // The spinners show names only; the objects stay in the lists above.
        binding.spTopic.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, topics.map { it.name })
        binding.spRegion.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, regions.map { it.name })
    }

    override fun updateEmailError(text: String?) {
        // A null text clears the error under the e-mail field.
        binding.tilEmail.error = text
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    companion object {
        private const val WITH_LOCATION = "with_location"

        /**
         * Only withLocation is passed; the topics and regions come from the presenter.
         */
        fun newInstance(withLocation: Boolean) = ReportSignalFragment().apply {
            arguments = bundleOf(WITH_LOCATION to withLocation)
        }
    }
}

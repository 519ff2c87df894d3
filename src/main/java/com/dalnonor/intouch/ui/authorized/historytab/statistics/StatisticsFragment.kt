/*
 * Shows a period's charge and payment totals and the list of services with their sums. Taps on the
 * period, the e-mail button and a service are passed on to StatisticsPresenter. The period arrives
 * as fragment arguments, and providePresenter copies it into the presenter before Moxy uses that
 * presenter.
 */
package com.dalnonor.intouch.ui.authorized.historytab.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.StatisticsService
import com.dalnonor.intouch.data.StatisticsServices
import com.dalnonor.intouch.databinding.FragmentStatisticsBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.formatMoneyValue
import com.dalnonor.intouch.utils.extensions.localise
import java.time.LocalDate
import javax.inject.Inject

/**
 * Spending by service for a period.
 */
class StatisticsFragment : BaseFragment<FragmentStatisticsBinding>(), StatisticsView {

    /**
     * The base fragment inflates the view binding through this reference.
     */
    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentStatisticsBinding
        get() = FragmentStatisticsBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: StatisticsPresenter

    @ProvidePresenter
    fun providePresenter(): StatisticsPresenter = presenter.apply {
        // These read the dates that newInstance stored; the presenter's first load needs both of
        // them set before its first view attach.
        startDate = arguments?.getSerializable(START_DATE) as LocalDate
        endDate = arguments?.getSerializable(END_DATE) as LocalDate
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Built on first use. Each row is a two-line platform item holding the service's name and its
     * sum formatted as money, and a tap sends the service's type to the presenter.
     */
    private val servicesAdapter by lazy {
        TelecomSrvAdapter().apply {
            addViewHolder(StatisticsService::class, android.R.layout.simple_list_item_2, { view: View, item: StatisticsService ->
                view.findViewById<TextView>(android.R.id.text1).text = item.name
                view.findViewById<TextView>(android.R.id.text2).text = item.totalSum.toString().formatMoneyValue()
            }, { item: StatisticsService, _: View -> presenter.servicePressed(item.type) })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvServices.layoutManager = LinearLayoutManager(requireContext())
        binding.rvServices.adapter = servicesAdapter
        // The taps only reach the presenter; the period text changes when the presenter calls
        // updateDates.
        binding.tvPeriod.clicker { presenter.calendarPressed() }
        binding.btnDetailByEmail.clicker { presenter.detailByEmailPressed() }
    }

    override fun updateDates(dates: String) {
        binding.tvPeriod.text = dates
    }

    override fun bindStatistics(statistics: StatisticsServices) {
        // Each total is turned to text, formatted as money, then put into its localised caption.
        binding.tvChargesSum.text = localise(R.string.statistics_charges, statistics.chargesSum.toString().formatMoneyValue())
        binding.tvPaySum.text = localise(R.string.statistics_payments, statistics.paySum.toString().formatMoneyValue())
        // Replaces the list's items with this period's services.
        servicesAdapter.set(statistics.services)
    }

    companion object {
        private const val START_DATE = "start_date"
        private const val END_DATE = "end_date"

        /**
         * This is the only place that sets the arguments providePresenter reads, so create the
         * fragment through it.
         */
        fun newInstance(startDate: LocalDate, endDate: LocalDate) = StatisticsFragment().apply {
            arguments = bundleOf(START_DATE to startDate, END_DATE to endDate)
        }
    }
}

/*
 * Shows a date-grouped list of operations and their amounts for the period and category passed in
 * at creation, acting as the passive view of OperationHistoryPresenter. newInstance stores the
 * dates and category as arguments, and providePresenter hands them to the injected presenter
 * before it starts. The presenter then drives the screen through setData, initToolbar, initFilters
 * and the loading callbacks. User input from the calendar button, back arrow, paid switch, filter
 * chips and system back goes straight to presenter methods.
 */
package com.dalnonor.intouch.ui.authorized.historytab.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.Cost
import com.dalnonor.intouch.data.FilterCategory
import com.dalnonor.intouch.databinding.FragmentOperationHistoryBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.formatMoneyValue
import com.dalnonor.intouch.utils.extensions.loadUrl
import com.dalnonor.intouch.utils.extensions.localise
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import com.dalnonor.intouch.utils.extensions.toEditable
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class OperationHistoryFragment : BaseFragment<FragmentOperationHistoryBinding>(), OperationHistoryView,
    BaseActivity.BackButtonPressed {

    companion object {

        const val START_DATE = "start_date"
        const val END_DATE = "end_date"
        const val HISTORY_CATEGORY = "history_category"

        /**
         * Dates are stored as Serializable values and the category may be null; providePresenter
         * reads them back under the same keys.
         */
        fun newInstance(startDate: LocalDate, endDate: LocalDate, category: String?) = OperationHistoryFragment()
            .apply {
                arguments = bundleOf(
                    START_DATE to startDate,
                    END_DATE to endDate,
                    HISTORY_CATEGORY to category
                )
            }
    }

    /**
     * The DI component fills this in inject, and providePresenter then returns the same instance;
     * since it is lateinit, any access before inject throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: OperationHistoryPresenter

    /**
     * The pattern gives the full weekday name, a two-digit day and a short month name in the
     * default locale, for example a header like "Monday, 05 Jun".
     */
    private val format = DateTimeFormatter.ofPattern("EEEE, dd MMM")
    private val formatTime = DateTimeFormatter.ofPattern("HH:mm")

    /**
     * The adapter is lazy, so it is built once on first use in onViewCreated, and the same
     * instance receives every list from setData.
     */
    private val historyAdapter by lazy {
        TelecomSrvAdapter().apply {
            // Header rows are bound from LocalDate items; the divider is hidden only for the first
            // row, so the list does not open with a line.
            addViewHolder(
                LocalDate::class,
                R.layout.history_header_item,
                { date: LocalDate, pos: Int ->
                    val vDivider = findViewById<View>(R.id.vDivider)
                    val tvHistoryHeaderDate = findViewById<TextView>(R.id.tvHistoryHeaderDate)

                    if (pos == 0) vDivider.makeGone()
                    else vDivider.makeVisible()

                    // Today's date shows a fixed label, and any other date is formatted with
                    // format.
                    tvHistoryHeaderDate.setText(if (date == LocalDate.now()) "Сегодня"
                    else date.format(format))
                }
            )
            // Operation rows are bound from Cost items.
            addViewHolder(Cost::class,
                R.layout.history_item,
                { history: Cost, _: Int ->
                    val tvHistoryItemName = findViewById<TextView>(R.id.tvHistoryItemName)
                    val tvHistoryItemDescription = findViewById<TextView>(R.id.tvHistoryItemDescription)
                    val tvHistoryItemAmount = findViewById<TextView>(R.id.tvHistoryItemAmount)
                    val tvHistoryItemTime = findViewById<TextView>(R.id.tvHistoryItemTime)
                    val ivHistoryItemImage = findViewById<ImageView>(R.id.ivHistoryItemImage)

                    tvHistoryItemName.text = history.name
                    tvHistoryItemDescription.text = history.description ?: ""
                    // A minus is prepended for any type other than "payments" when the sum is
                    // above zero, so a 150 charge gets "-" while a payment or a zero sum gets
                    // none. Commas from formatMoneyValue become dots, and the ruble unit follows
                    // after a space.
                    tvHistoryItemAmount.text = "${
                        if (history.type != "payments" && history.totalSum.toDouble() > 0.0) "-" else ""
                    }${
                        formatMoneyValue(
                            history.totalSum
                        ).replace(",", ".")
                    } ${localise(R.string.ruble_unit)}"
                    tvHistoryItemTime.text = history.date.format(formatTime)
                    ivHistoryItemImage.loadUrl(history.img, R.drawable.ic_no_image_round)
                }
            )
        }
    }

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOperationHistoryBinding
        get() = FragmentOperationHistoryBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvHistory.layoutManager = LinearLayoutManager(binding.rvHistory.context)
        binding.rvHistory.adapter = historyAdapter
        binding.btnCalendar.clicker(presenter::calendarPressed)
        binding.includeToolbar.ivBack.clicker(presenter::backPressed)
        // Each toggle pushes the new switch state to the presenter; nothing here sets the switch's
        // initial value.
        binding.sSwitch.setOnCheckedChangeListener { _, isChecked -> presenter.setShowPaidOperations(isChecked) }
    }

    /**
     * Moxy calls this to obtain the presenter. Both dates are cast to non-null LocalDate, so a
     * missing date argument makes the cast throw.
     */
    @ProvidePresenter
    fun providePresenter(): OperationHistoryPresenter = presenter.apply {
        setStartDate(arguments?.getSerializable(START_DATE) as LocalDate)
        setEndDate(arguments?.getSerializable(END_DATE) as LocalDate)
        setCategory(arguments?.getString(HISTORY_CATEGORY))
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * If either list is null or empty, the empty-state layout is shown and the adapter keeps its
     * old contents. For example, dates [1 Jun, 2 Jun] with costs on 2 Jun and 1 Jun give [1 Jun,
     * cost, 2 Jun, cost]. Costs whose day is not in validDates are dropped, and within a day costs
     * keep their historyList order.
     */
    override fun setData(validDates: List<LocalDate>?, historyList: List<Cost>?) {
        val hist = mutableListOf<Any>()

        if (validDates.isNullOrEmpty() || historyList.isNullOrEmpty()) {
            binding.rvHistory.makeGone()
            binding.llEmptyList.makeVisible()
            return
        } else binding.llEmptyList.makeGone()

        binding.rvHistory.makeVisible()
        // Each date header is followed by the operations made on that day
        validDates.forEach {
            hist.add(it)
            historyList.forEach { c ->
                if (c.date.toLocalDate() == it) hist.add(c)
            }
        }

        historyAdapter.set(hist)
    }

    override fun updateDates(dates: String) {
        if (binding.tvPeriod.text == dates) return
        binding.tvPeriod.text = dates.toEditable()
    }

    /**
     * The filter row is hidden whenever a title is shown; for the "payments" type, the paid
     * switch, its label and view61 are hidden as well.
     */
    override fun initToolbar(title: String, type: String?) {
        binding.llTitle.makeVisible()
        binding.tvTitle.text = title
        binding.vFilters.makeGone()

        if (type == "payments") {
            binding.view61.makeGone()
            binding.tvFilterPaid.makeGone()
            binding.sSwitch.makeGone()
        }
    }

    /**
     * The "all" entry, or null if there is none, is passed as the default choice along with the
     * current selection and name as the label; chip changes are sent to presenter.filterData.
     */
    override fun initFilters(filters: List<FilterCategory>, selectedFilters: List<FilterCategory>) {
        binding.vFilters.dataSource(
            filters,
            filters.find { it.type == "all" },
            selectedFilters,
            FilterCategory::name,
            false,
            true,
            presenter::filterData
        )
    }

    /**
     * While loading, only the shimmer is visible. completeLoading does not show rvHistory or the
     * empty view again, so that is left to setData.
     */
    override fun startLoading() {
        binding.shimmer.startShimmer()
        binding.shimmer.makeVisible()
        binding.llEmptyList.makeGone()
        binding.clControlContainer.makeGone()
        binding.rvHistory.makeGone()
    }

    override fun completeLoading() {
        binding.clControlContainer.makeVisible()
        binding.shimmer.makeGone()
        binding.shimmer.stopShimmer()
    }

    /**
     * System back follows the same presenter path as the toolbar arrow.
     */
    override fun backButtonPressed() {
        presenter.backPressed()
    }
}

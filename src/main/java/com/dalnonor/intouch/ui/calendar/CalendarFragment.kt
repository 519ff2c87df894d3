/*
 * Fragment that keeps a start and end date in fields, fills them from its arguments when the view
 * is built, updates them on each calendar tap and shows them in a text line. The Apply button is
 * enabled only with both ends set; it sends the pair through the activity's router and exits.
 */
package com.dalnonor.intouch.ui.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dalnonor.intouch.databinding.FragmentCalendarBinding
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Picks a range of dates (the first tap its start, the second its end) or, in single mode, one
 * date. Apply sends `Pair(start, end)` to the "CALENDAR_RESULT" listener (a single date as both
 * ends) and closes the screen.
 */
class CalendarFragment : BaseFragment<FragmentCalendarBinding>(), BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCalendarBinding
        get() = FragmentCalendarBinding::inflate

    private val router get() = (requireActivity() as BaseActivity<*>).router

    /**
     * Without arguments the screen works in range mode.
     */
    private val isSingle get() = arguments?.getBoolean(IS_SINGLE) ?: false

    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Values already in the fields win over the arguments, so picks survive the view being
        // rebuilt.
        startDate = startDate ?: arguments?.getSerializable(START_DATE) as LocalDate?
        endDate = endDate ?: arguments?.getSerializable(END_DATE) as LocalDate?
        startDate?.let {
            // The calendar takes epoch milliseconds, so the start date is turned into its midnight
            // in the device's time zone.
            binding.cvCalendar.date = it.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        }
        // CalendarView's month is zero-based, hence the +1: month 0 becomes 1.
        binding.cvCalendar.setOnDateChangeListener { _, year, month, day -> datePicked(LocalDate.of(year, month + 1, day)) }
        binding.includeToolbar.ivBack.clicker { router.exit() }
        binding.btnApply.clicker { apply() }
        showRange()
    }

    private fun datePicked(date: LocalDate) {
        // Restarts the range on a tap in single mode, with no start yet, with a range already
        // complete, or before the start; otherwise the tap ends the range. Day 10 then day 5 makes
        // 5 the new start, then day 12 ends it; tapping the start day itself gives a one-day
        // range.
        if (isSingle || startDate == null || endDate != null || date < startDate) {
            startDate = date
            endDate = if (isSingle) date else null
        } else {
            endDate = date
        }
        showRange()
    }

    private fun showRange() {
        // distinct shows a one-day range as one date rather than the same date twice.
        binding.tvRange.text = listOfNotNull(startDate, endDate).distinct().joinToString(" - ") { it.format(FORMAT) }
        binding.btnApply.isEnabled = startDate != null && endDate != null
    }

    private fun apply() {
        // Both ends are needed; the disabled button keeps this from running without them.
        val start = startDate ?: return
        val end = endDate ?: return
        router.sendResult(RESULT_KEY, Pair(start, end))
        router.exit()
    }

    override fun backButtonPressed() {
        router.exit()
    }

    companion object {
        const val RESULT_KEY = "CALENDAR_RESULT"
        private const val START_DATE = "start_date"
        private const val END_DATE = "end_date"
        private const val IS_SINGLE = "is_single"
        private val FORMAT = DateTimeFormatter.ofPattern("dd.MM.yyyy")

        /**
         * Both ends are preset, so Apply is enabled from the start.
         */
        fun newInstance(startDate: LocalDate, endDate: LocalDate) = CalendarFragment().apply {
            arguments = bundleOf(START_DATE to startDate, END_DATE to endDate)
        }

        fun newInstance(date: LocalDate, isSingle: Boolean) = CalendarFragment().apply {
            arguments = bundleOf(START_DATE to date, END_DATE to date, IS_SINGLE to isSingle)
        }
    }
}

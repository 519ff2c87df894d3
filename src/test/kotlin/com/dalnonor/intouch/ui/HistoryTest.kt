/*
 * Opens the History tab after a password login and reads what the backend data shows. The
 * operations test reads Cost items straight from the RecyclerView's adapter, before and after the
 * paid-only switch. The statistics test notes the period text, opens a category, goes back and
 * expects the same period. Both wait with waitFor, since every screen loads from the backend.
 */
package com.dalnonor.intouch.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnonor.intouch.AppTestRunner
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.Cost
import com.dalnonor.intouch.ui.AppDriver.find
import com.dalnonor.intouch.ui.AppDriver.fragment
import com.dalnonor.intouch.ui.AppDriver.startSignedIn
import com.dalnonor.intouch.ui.AppDriver.tap
import com.dalnonor.intouch.ui.AppDriver.texts
import com.dalnonor.intouch.ui.AppDriver.waitFor
import com.dalnonor.intouch.ui.authorized.historytab.history.OperationHistoryFragment
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The History tab: the statistics of the last week and its operations (stubs/data/backend.json). */
@RunWith(AppTestRunner::class)
class HistoryTest {

    @Test
    fun paidOnlyLeavesTheCharges() {
        startSignedIn()
        tap("tabHistory")
        // Tapped by its text, the operations page of the tab.
        tap("Операции")
        val history = fragment<OperationHistoryFragment>(AppDriver.activity())
        // A set of names, so order and repeated operations do not matter; the credit and both call
        // kinds must be there before the switch.
        waitFor { operations(history) == setOf("Зачисление", "Мой регион", "Большая страна", "SMS") }
        // sSwitch turns on the paid-only filter.
        tap("sSwitch")
        // a call within the package costs nothing
        waitFor { operations(history) == setOf("Большая страна", "SMS") }
    }

    /**
     * Reads the adapter's items rather than the views on screen, so rows scrolled out of view
     * count too; non-Cost items such as headers are dropped.
     */
    private fun operations(history: OperationHistoryFragment) =
        (history.requireView().findViewById<RecyclerView>(R.id.rvHistory).adapter as TelecomSrvAdapter).items.filterIsInstance<Cost>().map { it.name }.toSet()

    @Test
    fun statisticsKeepTheirPeriodAfterBack() {
        startSignedIn()
        tap("tabHistory")
        waitFor { "Сообщения" in texts() }
        // The period shown before leaving; the cast fails if tvPeriod is not a TextView.
        val period = (find("tvPeriod") as TextView).text.toString()
        tap("Сообщения")
        waitFor { "SMS" in texts() }
        tap("ivBack")
        waitFor { "Сообщения" in texts() }
        // The non-empty check keeps two blank periods from passing as equal.
        assertTrue(period.isNotEmpty() && (find("tvPeriod") as TextView).text.toString() == period)
    }
}

/*
 * Shows remaining minutes, SMS and internet quotas as three summary rows, each built by merging
 * all BalanceRest items of one QuotaType into a single item. dataSource stores the list and
 * redraws. A null list replaces the header and content with a refresh card, and stopShimmer uses
 * the stored list to choose between them after startShimmer has hidden everything. A weakly held
 * shared instance lets callers reuse one view per Context. The top-level conversion functions hold
 * the merging rules.
 */
package com.dalnonor.intouch.control.mywin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.dalnonor.intouch.control.mywin.factory.IMainBlock
import com.dalnonor.intouch.data.BalanceRest
import com.dalnonor.intouch.data.Quota
import com.dalnonor.intouch.data.QuotaType
import com.dalnonor.intouch.databinding.ConsumablesViewBinding
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.convertToGb
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import java.lang.ref.WeakReference
import java.util.Date

/**
 * isAsActive only affects ivBtnMore; callers construct the view through the two-argument
 * constructor or getInstance.
 */
class ConsumablesView private constructor(context: Context,
                                          attrs: AttributeSet?,
                                          defStyleAttr: Int,
                                          isAsActive: Boolean) : FrameLayout(context, attrs, defStyleAttr), IMainBlock {

    constructor(context: Context, isAsActive: Boolean) : this(context, null, 0, isAsActive)

    companion object {
        // Shared view, held weakly, created on first request or when the context changes
        private var sharedInstance: WeakReference<ConsumablesView>? = null
        // Later calls with the same context return that same view and ignore isAsActive.
        fun getInstance(context: Context, isAsActive: Boolean = false): ConsumablesView {
            var view = sharedInstance?.get()
            // The context check uses identity, so a different Context object always gets a new
            // view and a view is never reused across contexts.
            if (view == null || view.context !== context) {
                view = ConsumablesView(context, isAsActive)
                sharedInstance = WeakReference(view)
            }
            return view
        }
    }

    interface Listener {
        fun consumablePressed()
        fun consumableRefreshPressed()
    }

    private val binding = ConsumablesViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: Listener? = null
    private var balanceRest: List<BalanceRest>? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    init {
        if (isAsActive) {
            // ivBtnMore is nullable in the binding, so the safe call simply skips it when the
            // inflated layout lacks it.
            binding.ivBtnMore?.makeGone()
        }
        binding.llRefresh.clicker { listener?.consumableRefreshPressed() }
        binding.llContent.clicker { listener?.consumablePressed() }
        // Header and content trigger the same callback.
        binding.flHeader.clicker { listener?.consumablePressed() }
    }

    /**
     * isAsActive can only hide ivBtnMore; nothing here shows it again, so once hidden it stays
     * hidden.
     */
    private fun invalidateUI(quotas: List<BalanceRest>?, isAnimate: Boolean, isAsActive: Boolean) {
        if (isAsActive) {
            binding.ivBtnMore?.makeGone()
        }
        binding.llContent.isVisible = quotas != null
        binding.cvRefresh.isVisible = quotas == null
        binding.flHeader.isVisible = quotas != null
        quotas?.also {
            // Each conversion filters the whole list for its own type, so items of other types
            // never reach that row.
            val list = it.toMutableList()
            binding.qpvMinutes.dataSource(list.toMinutesBalanceRest(), isAnimate)
            binding.qpvSms.dataSource(list.toSmsBalanceRest(), isAnimate)
            binding.qpvInternet.dataSource(list.toInternetBalanceRest(), isAnimate)
        }
    }

    /**
     * The list is stored before redrawing so that a later stopShimmer decides from the same data.
     */
    fun dataSource(quotas: List<BalanceRest>?, isAnimate: Boolean = true, isAsActive: Boolean) {
        if (isAsActive) {
            binding.ivBtnMore?.makeGone()
        }
        balanceRest = quotas
        invalidateUI(quotas, isAnimate, isAsActive)
    }

    fun startShimmer() {
        binding.flHeader.makeGone()
        binding.llContent.makeGone()
        binding.cvRefresh.makeGone()
        binding.shimmer.startShimmer()
        binding.shimmer.makeVisible()
    }

    fun stopShimmer() {
        // An empty list counts as data; only null brings back the refresh card.
        if (balanceRest == null) {
            binding.cvRefresh.makeVisible()
            binding.llContent.makeGone()
            binding.flHeader.makeGone()
        } else {
            binding.cvRefresh.makeGone()
            binding.flHeader.makeVisible()
            binding.llContent.makeVisible()
        }
        binding.shimmer.makeGone()
        binding.shimmer.stopShimmer()
    }
}

/**
 * Merges the items returned by filter into one BalanceRest with isMain set. A null or empty result
 * gives a placeholder with value 0.0, the current date, quota value "-2", the default unit and no
 * type.
 */
private fun toBalanceRest(
    filter: () -> List<BalanceRest>?,
    defaultType: QuotaType,
    defaultUnit: String
): BalanceRest {
    var balanceRest = BalanceRest("", 0.0, Date(), Quota("-2", defaultUnit, null), true, 0L)

    filter()?.let { list ->
        if (list.isNotEmpty()) {
            // Remaining values are summed; for example, 30.0 and 70.0 give 100.0.
            val value = list.map { it.value }.sum()
            // The expiry is taken from the first item only.
            val expires: Date = list.map { it.expires }.firstOrNull() ?: Date()
            val quotaValue: String
            val quotaUnit: String

            val quotaValues = list.map { it.quota.value }

            if (defaultType == QuotaType.INTERNET) {
                val converted = convertToGb(value)

                val result = when {
                    // A "-1" quota in any item makes the whole quota -1.0; otherwise the quotas
                    // are parsed and summed, so "500" and "1024" give 1524.0.
                    quotaValues.contains("-1") -> -1.0
                    else -> quotaValues.sumOf { it.toDouble() }
                }

                // The quota uses the same unit chosen for the remaining amount: if convertToGb put
                // the remainder in гб (ignoring case), the quota is converted too; otherwise it
                // stays in МБ.
                val quotaMb =
                    if (result == -1.0) {
                        Pair(-1.0, "МБ")
                    } else if (converted.second.equals("гб", ignoreCase = true)) {
                        convertToGb(result)
                    } else {
                        Pair(result, "МБ")
                    }

                quotaValue = quotaMb.first.toString()
                quotaUnit = quotaMb.second
                // The stored value is the converted number, so its unit is the one convertToGb
                // picked, while the quota carries its own unit string.
                balanceRest = BalanceRest(
                    "",
                    convertToGb(value).first,
                    expires,
                    Quota(quotaValue, quotaUnit, QuotaType.INTERNET),
                    isMain = true,
                    0L,
                )
            } else {
                // Same "-1" rule as for internet, but here quotas are summed as Int, so "100" and
                // "50" give "150"; quota strings must parse as Int.
                var quotaValuePart = "-1"

                if (!quotaValues.contains("-1")) {
                    quotaValuePart = quotaValues.sumOf { it.toInt() }.toString()
                }

                // The unit comes from the first item's quota.
                quotaUnit = list.map { it.quota.unit }.let { listQuotas ->
                    if (listQuotas.isNotEmpty()) listQuotas[0] else defaultUnit
                }

                balanceRest = BalanceRest(
                    "",
                    value,
                    expires,
                    Quota(quotaValuePart, quotaUnit, defaultType), isMain = true, 0L,
                )
            }
        }
    }

    return balanceRest
}

/**
 * Each wrapper keeps only items of one type; a null receiver or no matching items gives the
 * placeholder from toBalanceRest.
 */
fun List<BalanceRest>?.toInternetBalanceRest() = toBalanceRest({ this?.filter { it.quota.type == QuotaType.INTERNET } }, QuotaType.INTERNET, "МБ")

fun List<BalanceRest>?.toMinutesBalanceRest() = toBalanceRest({ this?.filter { it.quota.type == QuotaType.CALLS } }, QuotaType.CALLS, "МИН")

fun List<BalanceRest>?.toSmsBalanceRest() = toBalanceRest({ this?.filter { it.quota.type == QuotaType.SMS } }, QuotaType.SMS, "SMS")

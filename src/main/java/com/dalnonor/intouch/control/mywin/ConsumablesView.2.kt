package com.dalnonor.intouch.control.mywin

import com.dalnonor.intouch.data.BalanceRest
import com.dalnonor.intouch.data.Quota
import com.dalnonor.intouch.data.QuotaType
import com.dalnonor.intouch.utils.extensions.convertToGb
import java.util.Date

/**
 * Merges every rest the filter returns into one BalanceRest of the given type. With a null or
 * empty result, the placeholder below comes back unchanged.
 */
private fun toBalanceRest(
    filter: () -> List<BalanceRest>?,
    defaultType: QuotaType,
    defaultUnit: String
): BalanceRest {
    // Placeholder whose quota value is "-2" in the default unit, with no quota type.
    var balanceRest = BalanceRest("", 0.0, Date(), Quota("-2", defaultUnit, null), true, 0L)

    filter()?.let { list ->
        if (list.isNotEmpty()) {
            val value = list.map { it.value }.sum()
            // Only the first entry's expiry date is kept; the current time is used if the list
            // were empty.
            val expires: Date = list.map { it.expires }.firstOrNull() ?: Date()
            val quotaValue: String
            val quotaUnit: String

            val quotaValues = list.map { it.quota.value }

            if (defaultType == QuotaType.INTERNET) {
                val converted = convertToGb(value)

                val result = when {
                    // A "-1" quota in any entry wins over the sum, so one "-1" makes the merged
                    // quota "-1".
                    quotaValues.contains("-1") -> -1.0
                    else -> quotaValues.sumOf { it.toDouble() }
                }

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
                balanceRest = BalanceRest(
                    "",
                    convertToGb(value).first,
                    expires,
                    Quota(quotaValue, quotaUnit, QuotaType.INTERNET),
                    isTariffQuota = true,
                    0L,
                )
            } else {
                // Non-internet quotas are parsed with toInt, so a fractional or non-numeric value
                // throws NumberFormatException.
                var quotaValuePart = "-1"

                if (!quotaValues.contains("-1")) {
                    quotaValuePart = quotaValues.sumOf { it.toInt() }.toString()
                }

                // The unit is taken from the first entry only; mixed units in the list are not
                // reconciled.
                quotaUnit = list.map { it.quota.unit }.let { listQuotas ->
                    if (listQuotas.isNotEmpty()) listQuotas[0] else defaultUnit
                }

                balanceRest = BalanceRest(
                    "",
                    value,
                    expires,
                    Quota(quotaValuePart, quotaUnit, defaultType), isTariffQuota = true, 0L,
                )
            }
        }
    }

    return balanceRest
}

fun toInternetBalanceRest(b: List<BalanceRest>?) = toBalanceRest({ b?.filter { it.quota.type == QuotaType.INTERNET } }, QuotaType.INTERNET, "МБ")

fun toMinutesBalanceRest(b: List<BalanceRest>?) = toBalanceRest({ b?.filter { it.quota.type == QuotaType.CALLS } }, QuotaType.CALLS, "МИН")

fun toSmsBalanceRest(b: List<BalanceRest>?) = toBalanceRest({ b?.filter { it.quota.type == QuotaType.SMS } }, QuotaType.SMS, "SMS")

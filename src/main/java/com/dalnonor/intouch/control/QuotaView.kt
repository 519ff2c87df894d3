/*
 * Builds a two-line quota label, value above unit, both centred in a vertical LinearLayout; the
 * text is set in init and again by updateByQuota, which also replaces type.
 */
package com.dalnonor.intouch.control

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.dalnonor.intouch.data.Quota
import com.dalnonor.intouch.data.QuotaType

/**
 * One quota of a tariff: its value over its unit; "-1" reads as unlimited (∞).
 */
@SuppressLint("ViewConstructor")
class QuotaView(
    context: Context,
    value: String,
    unit: String,
    var type: QuotaType?
) : LinearLayout(context) {

    private val tvValue = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        gravity = Gravity.CENTER
    }
    private val tvUnit = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        gravity = Gravity.CENTER
    }

    /**
     * Runs after tvValue and tvUnit exist because Kotlin initialises in declaration order; placed
     * above them, show would reach null views.
     */
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(tvValue)
        addView(tvUnit)
        show(value, unit)
    }

    /** Shows the quota's value and unit, e.g. when the tariff constructor moves to another section. */
    fun updateByQuota(quota: Quota) {
        type = quota.type
        show(quota.value, quota.unit)
    }

    private fun show(value: String, unit: String) {
        // Only the exact string "-1" becomes ∞; "-1.0" is shown as it is.
        tvValue.text = if (value == "-1") "∞" else value
        tvUnit.text = unit
    }
}

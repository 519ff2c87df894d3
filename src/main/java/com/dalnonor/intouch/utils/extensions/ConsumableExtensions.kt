/*
 * Formatting for quota amounts. It converts megabytes to gigabytes, formats numbers with the
 * Russian decimal comma, and looks up unit names. The @JvmName functions offer the same helpers as
 * plain calls.
 */
package com.dalnonor.intouch.utils.extensions

import com.dalnonor.intouch.data.AppInfo
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Megabytes as gigabytes from 1024 MB on, with the unit: 2048.0 gives (2.0, "ГБ"), 500.0 gives
 * (500.0, "МБ").
 */
fun Double.convertToGb(): Pair<Double, String> = if (this >= 1024) Pair(this / 1024, "ГБ") else Pair(this, "МБ")

/**
 * Exactly 1024.0 already counts as gigabytes and gives (1.0, "ГБ"); 1023.9 stays in MB.
 */
@JvmName("convertValueToGb")
fun convertToGb(value: Double): Pair<Double, String> = value.convertToGb()

/**
 * A quota amount with at most two decimals, e.g. "2,5".
 */
fun Double.formatConsumable(): String = DecimalFormat("0.##", DecimalFormatSymbols(Locale("ru"))).format(this)

/**
 * A quota amount without decimals, e.g. "492".
 */
fun Double.formatIntConsumable(): String = DecimalFormat("0", DecimalFormatSymbols(Locale("ru"))).format(this)

/**
 * The name of the unit with this id, or null for an unknown id.
 */
fun List<AppInfo.Unit>.findUnit(id: Int?): String? = firstOrNull { it.id == id }?.name

/**
 * Plain-function form of List.findUnit, under its own JVM name so it does not clash with the
 * extension.
 */
@JvmName("findUnitIn")
fun findUnit(units: List<AppInfo.Unit>, id: Int?): String? = units.findUnit(id)

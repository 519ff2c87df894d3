/*
 * Office record with address, coordinates, work days, an optional phone and a type, parcelable for
 * Bundles.
 */
package com.dalnonor.intouch.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Office(
    val address: String,
    val lat: Double,
    val lng: Double,
    val workdays: List<WorkDay>,
    val phone: String? = null,
    val type: String
) : Parcelable

/*
 * Parcelable pair of a day name and an optional, nullable value.
 */
package com.dalnonor.intouch.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkDay(
    val name: String,
    val value: String?,
): Parcelable

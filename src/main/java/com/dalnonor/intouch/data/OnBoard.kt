/*
 * Pairs a Double version with a list of slides, both carried when parcelled.
 */
package com.dalnonor.intouch.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnBoard(val version: Double, val slides: List<OnBoardItem>) : Parcelable

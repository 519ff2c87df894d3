/*
 * Parcelable write-off date kept as a raw String alongside an Int price.
 */
package com.dalnonor.intouch.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentDateSum(val writeOffDate: String, val writeOffPrice: Int) : Parcelable

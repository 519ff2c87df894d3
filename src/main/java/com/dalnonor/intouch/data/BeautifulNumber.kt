/*
 * Parcelable number string with an optional category that may be null.
 */
package com.dalnonor.intouch.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BeautifulNumber(
    val category: BeautifulNumberCategory?,
    val msisdn: String
) : Parcelable

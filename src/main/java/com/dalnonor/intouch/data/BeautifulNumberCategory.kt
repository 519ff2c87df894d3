/*
 * Parcelable number category with an id, a name and a price string.
 */
package com.dalnonor.intouch.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BeautifulNumberCategory(val id: Int, val name: String, val price: String) : Parcelable

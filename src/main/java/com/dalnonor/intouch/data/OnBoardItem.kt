/*
 * One slide made of image string, title and description, all non-null.
 */
package com.dalnonor.intouch.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnBoardItem(
    val img: String,
    val title: String,
    val description: String
) : Parcelable

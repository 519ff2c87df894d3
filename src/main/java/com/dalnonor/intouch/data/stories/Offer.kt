package com.dalnonor.intouch.data.stories

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A best offer with the story slides shown when it is opened.
 */
@Parcelize
data class Offer(
    val id: Int,
    val img: String,
    val name: String,
    val link: String,
    val slides: List<Slide>
) : Parcelable {

    /**
     * One story slide; timer is how many seconds it stays on screen.
     */
    @Parcelize
    data class Slide(
        val description: String,
        val img: String,
        val timer: Int
    ) : Parcelable
}

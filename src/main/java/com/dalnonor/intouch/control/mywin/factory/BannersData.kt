/*
 * Immutable banner image, title and link, plus a mutable external-link flag defaulting true.
 */
package com.dalnonor.intouch.control.mywin.factory

data class BannersData(
    val imageUrl: String,
    val imageTitle: String,
    val link: String,
    var isExternalLink: Boolean = true
)

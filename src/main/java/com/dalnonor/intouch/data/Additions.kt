package com.dalnonor.intouch.data

/**
 * The action part of an unauthorized offer: the button or text it shows and the link or screen it opens.
 */
data class Additions(
    val type: String?,
    val name: String?,
    val link: String?,
    val color: String?,
    val bgColor: String?,
    val description: String?
)

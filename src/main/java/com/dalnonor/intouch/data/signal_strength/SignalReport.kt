package com.dalnonor.intouch.data.signal_strength

/**
 * A region the signal report can be about.
 */
data class Region(
    val id: Int,
    val name: String
)

/**
 * A topic of the signal report.
 */
data class Topic(
    val id: Int,
    val name: String
)

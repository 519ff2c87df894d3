package com.dalnonor.intouch.data.puzzle_game

import java.io.Serializable

/**
 * The gift of a gathered collection; the promo code is known once it is activated.
 */
data class Gift(
    val id: Int,
    val name: String,
    val description: String,
    val image: String?,
    val isActivated: Boolean,
    val promocode: String?
) : Serializable

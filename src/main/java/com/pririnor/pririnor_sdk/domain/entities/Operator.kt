/*
 * Holds an operator's name, an optional avatar and a nullable typing flag.
 */
package com.pririnor.pririnor_sdk.domain.entities

data class Operator(
    val name: String,
    val avatar: String? = null,
    var typing: Boolean? = false,
)

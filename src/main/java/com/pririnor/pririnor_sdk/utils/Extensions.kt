package com.pririnor.pririnor_sdk.utils

/**
 * Joins segments with single slashes after trimming slashes from each end, e.g. ["a/", "/b"] gives
 * "a/b".
 */
fun List<String>.toUrl() = joinToString("/") { it?.trim('/') ?: "" }

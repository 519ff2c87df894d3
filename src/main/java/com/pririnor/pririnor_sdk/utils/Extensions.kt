package com.pririnor.pririnor_sdk.utils

/**
 * Joins segments with single slashes after trimming slashes from each end, e.g. ["a/", "/b"] gives
 * "a/b"; a null segment counts as empty.
 */
fun toUrl(parts: List<String?>) = parts.joinToString("/") { it?.trim('/') ?: "" }

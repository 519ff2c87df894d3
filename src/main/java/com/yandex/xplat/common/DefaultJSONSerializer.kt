package com.yandex.xplat.common

/**
 * Ignores leading whitespace, so "  {" counts as an object; this checks only the first character,
 * not validity.
 */
fun String.isObjectRepresentation(): Boolean = this.trimStart().startsWith("{")

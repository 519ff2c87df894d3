/*
 * Country enum with an exhaustive mapper to its two-letter string form.
 */
package com.yandex.xplat.yandex.pay

internal fun countryCodeToString(value: CountryCodes) = when (value) {
    CountryCodes.RU -> "RU"
    CountryCodes.US -> "US"
}

enum class CountryCodes {
    RU,
    US,
}

/*
 * Public country enum that pairs each constant with its xplat CountryCodes counterpart and maps
 * back from it.
 */
package com.yandex.pay.core.data

import com.yandex.xplat.yandex.pay.CountryCodes

public enum class CountryCode(
    internal val xplat: CountryCodes,
) {
    RU(CountryCodes.RU),
    US(CountryCodes.US),
    ;

    /**
     * Yields lowercase codes, e.g. RU prints as "ru", not the constant name.
     */
    override fun toString(): String {
        return when (this) {
            RU -> "ru"
            US -> "us"
        }
    }

    internal companion object {

        fun from(xplat: CountryCodes): CountryCode {
            return when (xplat) {
                CountryCodes.RU -> RU
                CountryCodes.US -> US
            }
        }
    }
}

/*
 * The locale choices; SYSTEM defers to the device setting.
 */
package com.yandex.pay.core

/**
 * Language of the SDK's screens and button: the device's, or fixed to Russian or English.
 */
public enum class YandexPayLocale {
    SYSTEM,
    RU,
    EN,
}

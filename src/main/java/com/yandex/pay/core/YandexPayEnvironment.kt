/*
 * Selects the base URL for the production or sandbox service.
 */
package com.yandex.pay.core

public enum class YandexPayEnvironment(internal val baseUrl: String) {
    PROD("https://pay.yandex.ru/"),
    SANDBOX("https://sandbox.pay.yandex.ru/")
}

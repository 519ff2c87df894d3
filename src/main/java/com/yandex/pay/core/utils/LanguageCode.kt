package com.yandex.pay.core.utils

@Suppress("Unused") // Part of public API
enum class LanguageCode(val code: String) {
    RU("ru"),
    EN("en"),
}

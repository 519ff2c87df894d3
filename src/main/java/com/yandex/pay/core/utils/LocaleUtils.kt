/*
 * Maps a YandexPayLocale to a LanguageCode, resolving SYSTEM from the JVM default locale, and
 * reads a Context's current locale from its resource configuration.
 */
package com.yandex.pay.core.utils

import android.content.Context
import android.os.Build
import com.yandex.pay.core.YandexPayLocale
import java.util.Locale

internal fun YandexPayLocale.getCode() = when (this) {
    YandexPayLocale.SYSTEM -> getLanguageCode()
    YandexPayLocale.RU -> LanguageCode.RU
    YandexPayLocale.EN -> LanguageCode.EN
}

internal fun Context.getCurrentLocale(): Locale {
    // API 24 and later hold a locale list, and index 0 is the primary locale.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        resources.configuration.locales[0]
    } else {
        @Suppress("DEPRECATION")
        resources.configuration.locale
    }
}

private fun getLanguageCode(): LanguageCode {
    val defaultLanguage = Locale.getDefault().language
    // Any other default language, such as French, becomes RU.
    return if (defaultLanguage == LanguageCode.EN.code) {
        LanguageCode.EN
    } else {
        LanguageCode.RU
    }
}

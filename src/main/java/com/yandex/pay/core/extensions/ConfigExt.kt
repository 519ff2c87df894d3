/*
 * Picks one of two lazily built values by the configured locale, invoking only the chosen lambda.
 * RU and EN choose directly, while SYSTEM checks the device's current language and takes the
 * English branch for every language except Russian.
 */
package com.yandex.pay.core.extensions

import android.content.Context
import com.yandex.pay.core.YandexPayLocale
import com.yandex.pay.core.utils.LanguageCode
import com.yandex.pay.core.utils.getCurrentLocale

/**
 * Returns the value matching the locale set in the config
 */
internal fun <T> Context.getByConfigLocale(
    locale: YandexPayLocale,
    ru: () -> T,
    en: () -> T
): T = when (locale) {
    YandexPayLocale.SYSTEM -> {
        if (getCurrentLocale(this).language == LanguageCode.RU.code) {
            ru()
        } else {
            en()
        }
    }
    YandexPayLocale.RU -> ru()
    YandexPayLocale.EN -> en()
}

/*
 * Translates pay button settings into the strings carried by analytics events. Each enum holds its
 * event value, and the toAnalytics extensions map the button's color scheme and size range one to
 * one.
 */
package com.yandex.pay.core.models.metrica

import com.yandex.pay.core.data.resources.ResourceProvider
import com.yandex.pay.core.extensions.isDarkMode
import com.yandex.pay.core.ui.YandexPayButton
import com.yandex.pay.core.ui.views.ypaybutton.YandexPayButtonSizeRange

/**
 * Pay button properties as the analytics events name them.
 */
internal enum class MetricaYPayButtonTheme(val value: String) {
    LIGHT("light"),
    DARK("dark"),
}

internal enum class MetricaYPayButtonType(val value: String) {
    NOT_PERSONALIZED("not_personalized"),
    ONLY_CARD("only_card"),
    ONLY_AVATAR("only_avatar"),
    PERSONALIZED("personalized"),
}

internal enum class MetricaYandexPayButtonSizeRange(val value: String) {
    SMALL("small"),
    MEDIUM("medium"),
    LARGE("large"),
}

/**
 * BY_THEME reports the theme in effect.
 */
internal fun YandexPayButton.ColorScheme.toAnalytics(resourceProvider: ResourceProvider): MetricaYPayButtonTheme =
    when (this) {
        YandexPayButton.ColorScheme.LIGHT -> MetricaYPayButtonTheme.LIGHT
        YandexPayButton.ColorScheme.DARK -> MetricaYPayButtonTheme.DARK
        // Resolved when reporting, from the resource provider, so the same button reports dark or
        // light according to the mode in effect when the event is built.
        YandexPayButton.ColorScheme.BY_THEME ->
            if (resourceProvider.isDarkMode()) MetricaYPayButtonTheme.DARK else MetricaYPayButtonTheme.LIGHT
    }

/**
 * This when is exhaustive, so a new size range must be mapped here before the code compiles.
 */
internal fun YandexPayButtonSizeRange.toAnalytics(): MetricaYandexPayButtonSizeRange = when (this) {
    YandexPayButtonSizeRange.SMALL -> MetricaYandexPayButtonSizeRange.SMALL
    YandexPayButtonSizeRange.MEDIUM -> MetricaYandexPayButtonSizeRange.MEDIUM
    YandexPayButtonSizeRange.LARGE -> MetricaYandexPayButtonSizeRange.LARGE
}

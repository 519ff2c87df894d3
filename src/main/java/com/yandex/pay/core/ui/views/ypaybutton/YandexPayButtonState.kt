package com.yandex.pay.core.ui.views.ypaybutton

import android.graphics.drawable.Drawable

import com.yandex.pay.core.data.LastUsedCard

/**
 * Представление кнопки
 */
internal sealed interface YandexPayButtonState {

    /**
     * Кнопка в базовом состоянии
     */
    object NoPersonalized : YandexPayButtonState

    /**
     * Кнопка в персонализированном состоянии без [avatar]
     */
    @JvmInline
    value class OnlyCard(val card: LastUsedCard) : YandexPayButtonState

    /**
     * Кнопка в персонализированном состоянии без [card]
     */
    @JvmInline
    value class OnlyAvatar(val avatar: Drawable) : YandexPayButtonState

    /**
     * Кнопка в персонализированном состоянии
     */
    data class Personalized(val card: LastUsedCard, val avatar: Drawable) : YandexPayButtonState
}

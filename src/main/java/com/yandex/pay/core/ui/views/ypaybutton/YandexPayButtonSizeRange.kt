package com.yandex.pay.core.ui.views.ypaybutton

import com.yandex.pay.core.extensions.toDp

/**
 * Различные длины кнопки
 */
enum class YandexPayButtonSizeRange {

    SMALL,
    MEDIUM,
    LARGE;

    companion object {

        /**
         * Вычисляет [YandexPayButtonSizeRange] для переданной ширины
         *
         * @param widthInPx ширина элемента в пикселях
         * @return [YandexPayButtonSizeRange]
         */
        fun calculate(widthInPx: Int): YandexPayButtonSizeRange {
            val screenRatio = widthInPx.toDp

            // Widths are compared in dp, so one pixel width maps to different sizes on different
            // densities. The range includes both ends: 240 and 300 dp are MEDIUM, 300.5 dp is
            // LARGE.
            return when {
                screenRatio < 240f -> SMALL
                screenRatio in 240f..300f -> MEDIUM
                else -> LARGE
            }
        }
    }
}

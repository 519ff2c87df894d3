/*
 * Packs a YandexPayResult into a result Intent and reads it back; a null Intent or missing extra
 * becomes an internal failure.
 */
package com.yandex.pay.core

import android.content.Intent

public const val PAY_RESULT_CODE: Int = 1
private const val RESULT_KEY = "result_key"

internal fun buildIntentWith(yandexPayResult: YandexPayResult): Intent =
    Intent().apply {
        putExtra(RESULT_KEY, yandexPayResult)
    }

internal fun parseResultFrom(result: Intent?): YandexPayResult =
    result?.getParcelableExtra<YandexPayResult>(RESULT_KEY) ?: YandexPayResult.Failure.Internal(
        "invalid intent parsing"
    )

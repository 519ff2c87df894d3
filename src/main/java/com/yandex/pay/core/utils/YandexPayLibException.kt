/*
 * Library-level exception, built either by wrapping any Throwable or from an Error whose code
 * points to a string resource.
 */
package com.yandex.pay.core.utils

import android.content.res.Resources
import com.yandex.pay.core.data.Error

internal class YandexPayLibException(message: String?, inner: Throwable?) : Exception(message, inner) {
    companion object {

        fun from(error: Throwable): YandexPayLibException {
            // The original error becomes the cause.
            return YandexPayLibException(error.message, error)
        }

        fun from(error: Error, resources: Resources): YandexPayLibException? {
            // Returns null when the code has no descriptionResourceID, and the ID is converted
            // with toInt before the lookup.
            return error
                .code
                .descriptionResourceID
                ?.let { YandexPayLibException(resources.getString(it.toInt()), null) }
        }
    }
}

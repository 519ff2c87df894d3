package com.yandex.pay.core.utils

import android.content.Context
import java.util.Locale

/**
 * Function form of Context.getCurrentLocale, for callers that pass the context.
 */
internal fun getCurrentLocale(context: Context): Locale = context.getCurrentLocale()

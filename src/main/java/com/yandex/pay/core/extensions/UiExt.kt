/*
 * Small resource helpers: drawables resolved with a theme, night-mode flags read from the
 * configuration's uiMode, dark-mode checks, strings resolved in a chosen language, and conversion
 * from pixels to dp.
 */
package com.yandex.pay.core.extensions

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.yandex.pay.core.data.resources.ResourceProvider
import com.yandex.pay.core.utils.LanguageCode
import java.util.Locale

/**
 * Passing the theme lets theme attributes referenced by the drawable resolve.
 */
internal fun Context.getCompatDrawable(@DrawableRes resId: Int): Drawable? =
    ResourcesCompat.getDrawable(resources, resId, theme)

internal fun View.getCompatDrawable(@DrawableRes resId: Int): Drawable? =
    ResourcesCompat.getDrawable(resources, resId, context.theme)

@Suppress("NewApi")
internal val Context.nightModeFlags: Int
    get() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

@Suppress("NewApi")
internal val Resources.nightModeFlags: Int
    get() = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

internal fun ResourceProvider.isDarkMode() =
    uiMode == Configuration.UI_MODE_NIGHT_YES

/**
 * Masking drops the UI type bits first. For example, a normal-type night uiMode of 0x21 masks to
 * 0x20, which is UI_MODE_NIGHT_YES.
 */
internal fun Resources.isDarkMode() =
    nightModeFlags == Configuration.UI_MODE_NIGHT_YES

internal fun Context.getStringWithLocale(
    languageCode: LanguageCode,
    @StringRes stringRes: Int
): String {
    // The configuration is copied so the context's own resources keep their locale, and only the
    // derived context sees the chosen language.
    val config = Configuration(resources.configuration)
    config.setLocale(Locale(languageCode.code))
    return createConfigurationContext(config).getString(stringRes)
}

/**
 * Converts value in pixels to dp
 */
internal inline val Number.toDp
    get() = toFloat() / Resources.getSystem().displayMetrics.density

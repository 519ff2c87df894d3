/*
 * Context helpers the screens share. They cover toasts, system bar heights, opening the settings
 * or a browser from any context, a foreground check, the night-mode check, compat colors and
 * drawables, and fingerprint availability.
 */
package com.dalnonor.intouch.utils.extensions

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

fun Context.toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

/** Height of the system status bar in pixels, 0 where the system has none. */
fun Context.getStatusBarHeight(): Int = systemDimension("status_bar_height")

/** Height of the system navigation bar in pixels, 0 where the system has none. */
fun Context.getNavBarHeight(): Int = systemDimension("navigation_bar_height")

/**
 * Looks the dimension up by name in the android package. getIdentifier returns 0 when the platform
 * has no such resource, and that becomes 0 pixels.
 */
private fun Context.systemDimension(name: String): Int {
    val id = resources.getIdentifier(name, "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/** Opens the system settings in a task of their own. */
fun Context.openSystemSettings() =
    startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

/**
 * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as the application. If
 * no app handles the URL, startActivity throws ActivityNotFoundException.
 */
fun Context.openInBrowser(url: String) =
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

@JvmName("openInBrowserOf")
fun openInBrowser(context: Context, url: String) = context.openInBrowser(url)

/** True while one of the app's activities is in the foreground. */
fun Context.isAppInForeground(): Boolean {
    // runningAppProcesses can be null, hence orEmpty. Only a process named like the package at
    // foreground importance counts, so a foreground service alone does not.
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return manager.runningAppProcesses.orEmpty().any {
        it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && it.processName == packageName
    }
}

/** True when this context shows the night (dark) theme. */
fun Context.darkThemeEnabled(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/**
 * Resolved against this context's resources and theme, so a context in night mode gets the night
 * variant.
 */
@ColorInt
fun Context.getColorCompat(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

fun Context.getDrawableCompat(@DrawableRes drawable: Int): Drawable? = ContextCompat.getDrawable(this, drawable)

/** True when the device has a fingerprint reader with at least one fingerprint enrolled. */
@Suppress("DEPRECATION")
val Context.isFingerprintAvailable: Boolean
    get() = FingerprintManagerCompat.from(this).let { it.isHardwareDetected && it.hasEnrolledFingerprints() }

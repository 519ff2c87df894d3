/*
 * Window and theme helpers for activities: edge-to-edge layout, the night mode taken from the
 * user's stored choice, and the current soft input mode.
 */
package com.dalnonor.intouch.utils.extensions

import android.app.Activity
import android.graphics.Color
import android.view.Window
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import com.orhanobut.hawk.Hawk

/** The theme the user chose (Hawk): true dark, false light, absent the system's. */
const val THEME_STATUS_KEY = "themeStatus"

/** Lays the content out under the status bar, or (false) below it again. */
fun Activity.fullScreenMode(isFullScreen: Boolean) {
    // Passing false lets content draw behind the system bars, and the transparent status bar then
    // shows it. Leaving full screen does not reset the color.
    WindowCompat.setDecorFitsSystemWindows(window, !isFullScreen)
    if (isFullScreen) window.statusBarColor = Color.TRANSPARENT
}

/** Applies the theme the user chose, or the system's when there is no choice. */
fun Activity.initTheme() {
    // Hawk holds a nullable Boolean, which is null when the user never chose and then maps to
    // following the system.
    val themeStatus: Boolean? = Hawk.get(THEME_STATUS_KEY)
    AppCompatDelegate.setDefaultNightMode(
        when (themeStatus) {
            true -> AppCompatDelegate.MODE_NIGHT_YES
            false -> AppCompatDelegate.MODE_NIGHT_NO
            null -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
    )
}

fun getSoftInputMode(window: Window): Int = window.attributes.softInputMode

/*
 * Wraps Android's private SharedPreferences file named NAME in a multiplatform Settings instance.
 */
package com.pririnor.pririnor_sdk.datasource.utils

import android.content.Context
import com.russhwolf.settings.AndroidSettings
import com.russhwolf.settings.Settings

internal class MultiplatformSettingsWrapper(
    private val context: Context
) {

    /**
     * Each call wraps the same preferences file, so every instance shares stored values.
     */
    fun createSettings(): com.russhwolf.settings.Settings {
        val sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
        return AndroidSettings(sharedPreferences)
    }

    companion object {
        const val NAME = "c2d_preferences"
    }
}

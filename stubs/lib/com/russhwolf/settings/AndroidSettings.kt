// Stand-in for multiplatform-settings' 0.x name of its SharedPreferences-backed Settings (renamed in 1.0).
package com.russhwolf.settings

typealias AndroidSettings = SharedPreferencesSettings

package com.dalnonor.intouch.tools.location

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user's location when the app may know it.
 */
@Singleton
class LocationController @Inject constructor(
    private val googleLocationController: GoogleLocationController,
    private val context: Context
)

package com.dalnonor.intouch.tools.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import io.reactivex.Maybe
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user's location when the app may know it.
 */
@Singleton
class LocationController @Inject constructor(
    private val googleLocationController: GoogleLocationController,
    private val context: Context
) {

    /**
     * One location fix, or nothing when the location permission isn't granted.
     */
    fun getLocation(): Maybe<Location> =
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            googleLocationController.getLocation().toMaybe()
        else Maybe.empty()
}

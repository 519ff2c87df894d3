/*
 * Holds the injected SmartLocation as the single location source. emitLocation hands a found
 * location to a waiting Rx Single as its one success value.
 */
package com.dalnonor.intouch.tools.location

import android.location.Location
import io.nlopez.smartlocation.SmartLocation
import io.reactivex.SingleEmitter
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The device's location through the location services.
 */
@Singleton
class GoogleLocationController @Inject constructor(private val smartLocation: SmartLocation) {

    companion object {
        @JvmStatic
        fun emitLocation(emitter: SingleEmitter<Location>, location: Location) {
            emitter.onSuccess(location)
        }
    }
}

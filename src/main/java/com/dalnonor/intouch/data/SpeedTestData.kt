/*
 * Gathers the readings of one speed test as nullable strings: operator, SIM, cell and location
 * values, speeds and ping, plus a topic, email and description. Every field is a var that defaults
 * to null, so an instance can be created empty and filled in later.
 */
package com.dalnonor.intouch.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so only these vars are
 * written to and read from a Parcel.
 */
@Parcelize
class SpeedTestData(
    var mnc: String? = null,
    var mcc: String? = null,
    var psc: String? = null,
    var dbm: String? = null,
    var lac: String? = null,
    var cid: String? = null,
    var lat: String? = null,
    var lng: String? = null,
    var ping: String? = null,
    var topic: String? = null,
    var email: String? = null,
    var region: String? = null,
    var uarfcn: String? = null,
    var cellInfo: String? = null,
    var description: String? = null,
    var simOperator: String? = null,
    var uploadSpeed: String? = null,
    var cellLocation: String? = null,
    var serviceState: String? = null,
    var downloadSpeed: String? = null,
    var signalStrength: String? = null,
    var networkOperator: String? = null,
    var simOperatorName: String? = null,
    var networkOperatorName: String? = null
) : Parcelable

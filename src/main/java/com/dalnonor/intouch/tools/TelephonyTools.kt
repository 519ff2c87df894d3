package com.dalnonor.intouch.tools

import android.content.Context
import android.telephony.TelephonyManager
import javax.inject.Inject

/**
 * The phone's network state for the signal report.
 */
class TelephonyTools @Inject constructor(
    private val telephonyManager: TelephonyManager,
    private val context: Context
)

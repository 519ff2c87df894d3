/*
 * Wraps a Calendar set once, at construction, to one timestamp; fullYear and month read that
 * Calendar on each access, and nothing here changes it afterwards.
 */
package com.yandex.xplat.common

import java.util.Calendar

/**
 * A moment in time, by default now, read in the device's time zone; month is zero-based, as in
 * JavaScript.
 */
class YSDate(timestamp: Long = now()) {
    /**
     * A timestamp in the last hours of 31 December can read as January (month 0) of the next year
     * where the default zone is ahead of UTC.
     */
    private val calendar: Calendar = Calendar.getInstance().apply { timeInMillis = timestamp }

    val fullYear: Int
        get() = calendar.get(Calendar.YEAR)

    val month: Int
        get() = calendar.get(Calendar.MONTH)

    companion object {
        /**
         * Milliseconds since the epoch.
         */
        @JvmStatic
        fun now(): Long = System.currentTimeMillis()
    }
}

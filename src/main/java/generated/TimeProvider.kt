/*
 * A millisecond clock that event code reads instead of the system clock.
 */
package generated

/**
 * Source of the current time for event timestamps and timespans.
 */
interface TimeProvider {
    val currentTimeMs: Long
}

/*
 * Supplies event ids; an implementation must give a fresh id on each read.
 */
package generated

/**
 * Each read gives a new event id.
 */
interface EventIdProvider {
    val id: Long
}

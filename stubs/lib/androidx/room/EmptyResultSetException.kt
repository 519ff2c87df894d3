// Stand-in for room-rxjava2's EmptyResultSetException (androidx.room:room-rxjava2 2.3.x is not served).
package androidx.room

/**
 * A query that must return a row returned none.
 */
class EmptyResultSetException(message: String) : RuntimeException(message)

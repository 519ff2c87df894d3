/*
 * Holds the attribute key strings that ValueMapBuilder writes into event maps; @JvmStatic exposes
 * each one to Java as a static getter.
 */
package generated.objects

open class EventAttribute {
    companion object {
        @JvmStatic val EventType: String = "event_type"
        @JvmStatic val EventSource: String = "event_source"
        @JvmStatic val EventName: String = "event_name"
        @JvmStatic val Timespan: String = "timespan"
        @JvmStatic val Error: String = "error"
        @JvmStatic val Reason: String = "reason"
        @JvmStatic val Event: String = "event"
    }
}

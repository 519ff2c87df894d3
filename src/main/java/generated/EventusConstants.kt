/*
 * Holds shared Eventus string constants in a companion object.
 */
package generated

open class EventusConstants {
    companion object {
        @JvmStatic val ERROR = "ERROR"
        @JvmStatic val PREFIX = "EVENTUS_"
        @JvmStatic val SUCCESS_SUFFIX = "_success"
        @JvmStatic val FAILURE_SUFFIX = "_failure"
        @JvmStatic val EVENTUS_ID = "eventus_id"
        @JvmStatic val ORIGIN_EVENTUS_ID = "origin_eventus_id"
    }
}

/*
 * Converts an EventusEvent into a prefixed name plus a plain attribute map for reporters. It adds
 * the timestamp and version, which overwrite any attributes with the same keys.
 */
package generated

import com.yandex.xplat.common.set

open class LoggingEvent(
    val name: String,
    val attributes: Map<String, Any>,
) {
    companion object {
        @JvmStatic
        fun fromEventusEvent(event: EventusEvent): LoggingEvent {
            val attrs = event.getAttributes()
            // This is the time of conversion, not of event creation.
            attrs.set("timestamp", EventusRegistry.timeProvider.currentTimeMs)
            attrs.set("version", EventusRegistry.version)
            return LoggingEvent(getFormattedName(event.name), attrs)
        }

        @JvmStatic
        fun getFormattedName(eventName: String): String {
            return EventusConstants.PREFIX + eventName
        }

    }
}

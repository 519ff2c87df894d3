/*
 * Builds a map of JSON values that describes one event, using chained calls that each write one
 * attribute and return the builder. Factory methods set the event type first, and __plus merges
 * two builders into a new one.
 */
package generated

import com.yandex.xplat.common.BooleanJSONItem
import com.yandex.xplat.common.IntegerJSONItem
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.StringJSONItem
import com.yandex.xplat.common.__forEach
import com.yandex.xplat.common.set

import generated.objects.EventAttribute

/**
 * The constructor copies the given map entry by entry into its own mutable map, so later setters
 * never write into the caller's map.
 */
open class ValueMapBuilder private constructor(map: Map<String, JSONItem>) {
    private val map: MutableMap<String, JSONItem> = mutableMapOf()

    init {
        // __forEach hands over the value first, then the key
        map.__forEach { v, k ->
            this.map.set(k, v)
        }
    }

    constructor() : this(mutableMapOf())

    private fun setBoolean(name: String, value: Boolean): ValueMapBuilder {
        map.set(name, BooleanJSONItem(value))
        return this
    }

    private fun setInt64(name: String, value: Long): ValueMapBuilder {
        map.set(name, IntegerJSONItem.fromInt64(value))
        return this
    }

    private fun setString(name: String, value: String): ValueMapBuilder {
        map.set(name, StringJSONItem(value))
        return this
    }

    /**
     * Copies this builder's entries into a fresh map, then copies more's entries, so more wins on
     * a shared key. For example, {error: true} plus {error: false} gives {error: false}. Neither
     * operand is changed.
     */
    open fun __plus(more: ValueMapBuilder): ValueMapBuilder {
        val map = mutableMapOf<String, JSONItem>()
        this.map.__forEach { v, k -> map.set(k, v) }
        more.map.__forEach { v, k -> map.set(k, v) }
        return ValueMapBuilder(map)
    }

    open fun addError(): ValueMapBuilder {
        return setBoolean(EventAttribute.Error, true)
    }

    open fun addEvent(event: String): ValueMapBuilder {
        return setString(EventAttribute.Event, event)
    }

    open fun addEventusId(eventusId: Long): ValueMapBuilder {
        return setInt64(EventusConstants.EVENTUS_ID, eventusId)
    }

    open fun addOriginEventusId(eventusId: Long): ValueMapBuilder {
        return setInt64(EventusConstants.ORIGIN_EVENTUS_ID, eventusId)
    }

    /**
     * A null reason leaves the map as it is, and any reason already set stays in place.
     */
    open fun addReason(reason: String?): ValueMapBuilder {
        if (reason != null) {
            setString(EventAttribute.Reason, reason)
        }

        return this
    }

    open fun addTimespan(value: Long): ValueMapBuilder {
        return setInt64(EventAttribute.Timespan, value)
    }

    /**
     * Returns the internal map itself, so setters called after build still change what the caller
     * holds.
     */
    open fun build(): Map<String, JSONItem> {
        return map
    }

    open fun setEventName(name: String): ValueMapBuilder {
        return setString(EventAttribute.EventName, name)
    }

    companion object {
        /**
         * Starts from a copy of map, then sets event_type to "other" and sets event_source, which
         * replaces those keys if map already has them.
         */
        @JvmStatic
        fun customEvent(
            source: String,
            map: Map<String, JSONItem> = mutableMapOf()): ValueMapBuilder {
            val builder = ValueMapBuilder(map)
            return builder
                .setString(EventAttribute.EventType, "other")
                .setString(EventAttribute.EventSource, source)
        }

        @JvmStatic
        fun __parse(map: Map<String, JSONItem>): ValueMapBuilder = ValueMapBuilder(map)

        @JvmStatic
        fun userEvent(): ValueMapBuilder {
            return ValueMapBuilder()
                .setString(EventAttribute.EventType, "user")
        }
    }
}

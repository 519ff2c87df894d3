/*
 * Builds named analytics events whose attribute map carries an eventus id, and derives success and
 * failure events that copy the parent's attributes and point back to it through the origin id.
 * Events are created only through newClientEvent or eventCreationErrorEvent, since the constructor
 * is private. reportVia routes each event through the registry's current aggregator, and any event
 * the aggregator returns is turned into a LoggingEvent and sent to the reporter. traceExecution
 * reports the event at once, then reports success or failure with the elapsed time when the
 * promise settles.
 */
package generated

import com.yandex.xplat.common.IntegerJSONItem
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.JSONItemKind
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.common.__forEach
import com.yandex.xplat.common.jsonItemGetValue
import com.yandex.xplat.common.set
import com.yandex.xplat.common.undefinedToNull

open class EventusEvent private constructor(
    val name: String,
    builder: ValueMapBuilder
) {

    private val value: Map<String, JSONItem> = builder
        .setEventName(name)
        .build()

    /**
     * If this event has no integer eventus id, this returns an error event naming the would-be
     * failure event. Otherwise it copies this event's attributes, adds the origin id, an error
     * mark and the reason, merges moreValues on top, and gives the result a fresh eventus id
     * through newClientEvent.
     */
    open fun failure(reason: String? = null, moreValues: ValueMapBuilder? = null): EventusEvent {
        val eventName = "$name${EventusConstants.FAILURE_SUFFIX}"
        val originId = getInt64(EventusConstants.EVENTUS_ID)
            ?: return eventCreationErrorEvent(eventName, "Origin eventus id was not found")
        val errorValues = ValueMapBuilder.__parse(value).addOriginEventusId(originId)
            .addError()
            .addReason(reason)
        val values = moreValues?.let { errorValues.__plus(it) } ?: errorValues
        return newClientEvent(eventName, values)
    }

    /**
     * Each JSON item is converted to a plain value, and items for which jsonItemGetValue yields
     * null are left out of the map.
     */
    open fun getAttributes(): MutableMap<String, Any> {
        return mutableMapOf<String, Any>().apply {
            value.__forEach { v, k ->
                jsonItemGetValue(v)?.run { this@apply.set(k, this) }
            }
        }
    }

    /**
     * Returns null when the attribute is absent, undefined or not an integer item.
     */
    open fun getInt64(attribute: String): Long? {
        val value = value[attribute].undefinedToNull() ?: return null
        if (value.kind != JSONItemKind.INTEGER) {
            return null
        }
        return (value as IntegerJSONItem).asInt64()
    }

    open fun report() {
        reportVia(EventusRegistry.eventReporter())
    }

    open fun reportVia(reporter: EventReporter) {
        // The aggregator is read before updateAggregator so that, on a switch, the one finalized
        // is the one in use before the switch, and its output is reported ahead of this event.
        var aggregator = EventusRegistry.aggregatorProvider().getAggregator()
        // When the provider switches aggregators, the previous one is flushed first
        if (EventusRegistry.aggregatorProvider().updateAggregator(this)) {
            reportIfPresent(reporter, aggregator.finalizeEvent())
            aggregator = EventusRegistry.aggregatorProvider().getAggregator()
        }
        reportIfPresent(reporter, aggregator.accept(this))
    }

    /**
     * Same path as failure, without the error mark or reason.
     */
    open fun success(moreValues: ValueMapBuilder? = null): EventusEvent {
        val eventName = "$name${EventusConstants.SUCCESS_SUFFIX}"
        val originId = getInt64(EventusConstants.EVENTUS_ID)
            ?: return eventCreationErrorEvent(eventName, "Origin eventus id was not found")
        val successValues = ValueMapBuilder.__parse(value).addOriginEventusId(originId)
        val values = moreValues?.let { successValues.__plus(it) } ?: successValues
        return newClientEvent(eventName, values)
    }

    /**
     * Elapsed time is measured from this call, not from when the promise began, and the original
     * promise is returned rather than the chained one. For example, a call at 1000 ms that
     * resolves at 1250 ms reports a success event with timespan 250.
     */
    open fun <T> traceExecution(promise: XPromise<T>): XPromise<T> {
        val start = EventusRegistry.timeProvider.currentTimeMs

        val getTimespanParams = {
            val timeElapsed = EventusRegistry.timeProvider.currentTimeMs - start
            ValueMapBuilder.__parse(mutableMapOf<String, JSONItem>())
                .addTimespan(timeElapsed)
        }

        this.report()
        promise.then {
            success(getTimespanParams()).report()
        }.catch {
            failure(it.message, getTimespanParams()).report()
        }
        return promise
    }

    companion object {
        @JvmStatic
        private fun reportIfPresent(reporter: EventReporter, event: EventusEvent?) {
            if (event != null) {
                val loggingEvent = LoggingEvent.fromEventusEvent(event)
                reporter.report(loggingEvent)
            }
        }

        @JvmStatic
        fun eventCreationErrorEvent(event: String, reason: String): EventusEvent {
            return EventusEvent(
                EventusConstants.ERROR,
                ValueMapBuilder.customEvent("error")
                    .addError()
                    .addReason(reason)
                    .addEvent(event)
            )
        }

        @JvmStatic
        fun newClientEvent(name: String, builder: ValueMapBuilder = ValueMapBuilder.userEvent()): EventusEvent {
            builder.addEventusId(EventusRegistry.eventIdProvider.id)
            builder.setEventName(name)
            return EventusEvent(name, builder)
        }
    }
}

/*
 * Supplies the metric parameters for replenishment as a one-entry map from the PLACE parameter's
 * value to the AUTHORIZED value.
 */
package com.dalnonor.intouch.ui.authorized.mywintab

import com.dalnonor.intouch.data.MetricParam
import com.dalnonor.intouch.data.MetricParamValue

import java.util.Collections

internal object ReplenishPlaceMetrics : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> {
        val pair = MetricParam.PLACE to MetricParamValue.AUTHORIZED
        // Collections.singletonMap returns an immutable map, so callers cannot add entries to it.
        return Collections.singletonMap(pair.first.value(), pair.second.value())
    }
}

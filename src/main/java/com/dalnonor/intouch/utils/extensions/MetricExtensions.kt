/*
 * Sends analytics events through the AppMetrica library.
 */
package com.dalnonor.intouch.utils.extensions

import android.content.Context
import com.dalnonor.intouch.data.MetricTag
import com.yandex.metrica.YandexMetrica

/**
 * Reports the event tag to AppMetrica; a message becomes the event's one attribute, holding the
 * params, and without a message the params are the attributes.
 */
fun sendMetric(context: Context, tag: MetricTag, msg: String = "", params: (() -> Map<String, String>)? = null) {
    val attributes: Map<String, Any> = params?.invoke().orEmpty()
    // For example, msg "open" with params {a=1} reports {open={a=1}}. An empty msg reports {a=1},
    // and no params gives an empty map.
    YandexMetrica.reportEvent(tag.value(), if (msg.isEmpty()) attributes else mapOf(msg to attributes))
}

/**
 * Sends no params; the message, if any, becomes an attribute holding an empty map.
 */
fun Context.sendMetric(tag: MetricTag, msg: String = "") = sendMetric(this, tag, msg)

package com.dalnonor.intouch.network.repository

import com.google.gson.JsonObject
import com.dalnonor.intouch.data.PaymentDateSum
import com.dalnonor.intouch.data.stories.Offer
import com.dalnonor.intouch.network.WebUrl
import com.dalnonor.intouch.utils.extensions.parseList

// Reads a primitive value of type R; a missing key yields the type's default
// value, an unsupported type yields null and fails the cast.
inline fun <reified R> JsonObject.getFromJson(key: String): R where R : Any = when (R::class) {
    String::class -> getAsJsonPrimitive(key)?.asString ?: ""
    Boolean::class -> getAsJsonPrimitive(key)?.asBoolean ?: false
    Int::class -> getAsJsonPrimitive(key)?.asInt ?: 0
    Long::class -> getAsJsonPrimitive(key)?.asLong ?: 0L
    Double::class -> getAsJsonPrimitive(key)?.asDouble ?: 0
    else -> null
} as R

class UserRepository : BaseRepository() {

    private fun parseOffer(json: JsonObject): Offer = Offer(
        id = json.getFromJson<Int>("id"),
        img = "${WebUrl.FILES.value()}${json.getFromJson<String>("img")}",
        text = try {
            // getAsJsonPrimitive throws when "text" holds a JSON null, object or array, so any
            // such value becomes an empty text here, while the other fields let the exception
            // propagate.
            json.getFromJson<String>("text")
        } catch (e: Exception) {
            ""
        } ?: "",
        link = json.getFromJson<String>("link"),
        slides = json.parseList("sliders").map { parseSlide(it) }
    )

    /**
     * Missing keys give an empty date and a zero sum rather than failing.
     */
    private fun parsePaymentDateSum(json: JsonObject): PaymentDateSum = PaymentDateSum(
        date = json.getFromJson<String>("writeoff_date"),
        sum = json.getFromJson<Int>("writeoff_price")
    )

}

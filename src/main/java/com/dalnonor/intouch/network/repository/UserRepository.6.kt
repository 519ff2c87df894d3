package com.dalnonor.intouch.network.repository

import com.google.gson.JsonObject
import com.dalnonor.intouch.data.DataStash
import com.dalnonor.intouch.data.Quota
import com.dalnonor.intouch.data.RateDescription
import com.dalnonor.intouch.data.RateService
import com.dalnonor.intouch.data.RateSlider
import com.dalnonor.intouch.data.stories.Offer
import com.dalnonor.intouch.network.WebUrl
import com.dalnonor.intouch.utils.extensions.findUnit
import com.dalnonor.intouch.utils.extensions.getPrimitive
import com.dalnonor.intouch.utils.extensions.parseList
import com.dalnonor.intouch.utils.extensions.parseListMaybe

// util class for data queries from remote server
class UserRepository(private val dataStash: DataStash) : BaseRepository() {

    /**
     * Each entry holds "value", "unit_id" and "title"; a JSON null value becomes an empty string.
     * */
    private fun parseRateDescriptions(json: JsonObject, keyParse: String): List<RateDescription> = parseList<JsonObject>(json, keyParse).map { item ->
        RateDescription(
                if (item["value"].isJsonNull) "" else item.getAsJsonPrimitive("value").asString,
                findUnit(dataStash.units, item.getPrimitive<Int>("unit_id")) ?: "",
                item.getPrimitive("title"))
    }

    /**
     * A null from parseListMaybe passes through as null instead of an empty list.
     */
    private fun parseRateServices(json: JsonObject, keyParse: String): List<RateService>? = parseListMaybe<JsonObject>(json, keyParse)?.map { item ->
        val name = item.getPrimitive<String>("name")
        val list = parseRateDescriptions(item, "descriptions")
        RateService(name, list)
    }

    /**
     * Each entry under "sliders" holds "tariff_id", "price" and a "quotas" list.
     * */
    private fun parseRateSlider(json: JsonObject): List<RateSlider>? = parseListMaybe<JsonObject>(json, "sliders")?.map { item ->
        val tariffId = item.getPrimitive<Int>("tariff_id")
        // A missing quotas list becomes an empty list, while a missing sliders list leaves the
        // whole result null.
        val quotas: List<Quota> = item.parseQuotas("quotas") ?: emptyList()
        val price = item.getPrimitive<Int>("price")
        RateSlider(tariffId, quotas, price)
    }

    private fun parseSlide(json: JsonObject): Offer.Slide {
        // an unreadable "text" falls back to an empty description
        val description = try {
            // Only this read is guarded; a failure reading "img" or "timer" below still propagates
            // out of parseSlide.
            json.getPrimitive<String>("text")
        } catch (e: Exception) {
            ""
        }
        // Plain concatenation adds no separator, so the base value and "img" must join exactly as
        // they stand.
        val imgPath = WebUrl.FILES.value() + json.getPrimitive<String>("img")
        val timer = json.getPrimitive<Int>("timer")
        return Offer.Slide(description, imgPath, timer)
    }
}

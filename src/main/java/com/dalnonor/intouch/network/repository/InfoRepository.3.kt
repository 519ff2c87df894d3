/*
 * Fetches the app catalogue and the offer list for a token and turns each JSON reply into model
 * objects. Both public calls wrap the API request in async and pass it to getOne from
 * BaseRepository together with a parser and the scope. They report back through the result
 * callback. parseApp reads most keys with no null check, so a missing one throws inside the
 * parser, while a few optional keys fall back to defaults. Nested objects are read by their own
 * helpers, and offer parsing picks a subclass from the type string before filling the shared
 * fields.
 */
package com.dalnonor.intouch.network.repository

import com.google.gson.JsonObject
import com.dalnonor.intouch.data.AppInfo
import com.dalnonor.intouch.data.BannerOffer
import com.dalnonor.intouch.data.ButtonOffer
import com.dalnonor.intouch.data.TextOffer
import com.dalnonor.intouch.data.UnauthorizedOffer
import com.dalnonor.intouch.network.WebUrl
import com.dalnonor.intouch.utils.extensions.parseList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class InfoRepository : BaseRepository() {

    /**
     * The token becomes an auth header through BeeApi. The reply is read as a list, and each
     * element goes through parseApp.
     */
    fun getApps(scope: CoroutineScope, token: String, result: (resp: Result<List<AppInfo>>) -> Unit) =
        getOne(async {
            ApiService.apiService.getApps(BeeApi.getAuthHeader(token))
        }, { parseList(it) { parseApp(it) } }, scope, result)

    private fun parseApp(it: JsonObject): AppInfo {
        // getAsJsonPrimitive returns null for a missing key and the following asInt or asString
        // then throws, so these keys are required. icon and url are stored with the WebUrl.FILES
        // value in front, so an icon of "a.png" becomes that value followed by "a.png".
        return AppInfo(
            appId = it.getAsJsonPrimitive("id").asInt,
            type = it.getAsJsonPrimitive("type").asString,
            name = it.getAsJsonPrimitive("name").asString,
            title = it.getAsJsonPrimitive("title").asString,
            code = it.getAsJsonPrimitive("code").asString,
            phone = it.getAsJsonPrimitive("phone").asLong,
            fileId = it.getAsJsonPrimitive("fileId").asInt,
            fileName = it.getAsJsonPrimitive("fileName").asString,
            icon = WebUrl.FILES.value() + it.getAsJsonPrimitive("icon").asString,
            size = it.getAsJsonPrimitive("size").asInt,
            uploadDate = it.getAsJsonPrimitive("uploadDate").asString,
            promoOverlay = parsePromoOverlay(it),
            supportOverlay = parseSupportOverlay(it),
            url = WebUrl.FILES.value() + it.getAsJsonPrimitive("url").asString,
            mainPage = try {
                // main, isStore and callback are optional. A missing or unreadable value makes the
                // access throw, and the catch stores "" or false instead.
                it.getAsJsonPrimitive("main").asString
            } catch (e: Exception) {
                ""
            },
            createdAt = it.getAsJsonPrimitive("created_at").asInt,
            isSupported = it.getAsJsonPrimitive("isSupported").asBoolean,
            isStore = try {
                it.getAsJsonPrimitive("isStore").asBoolean
            } catch (e: Exception) {
                false
            },
            actionButton = parseActionButton(it),
            game = parseGame(it.getAsJsonObject("games")),
            freeMins = parseFreeMins(it),
            callback = try {
                it.getAsJsonPrimitive("callback").asString
            } catch (e: Exception) {
                ""
            }
        )
    }

    /**
     * The four fields are read from the nested actionButton object, which must be present.
     * freeMins, promoOverlay and supportOverlay below follow the same pattern.
     */
    private fun parseActionButton(jsonObject: JsonObject): AppInfo.ActionButton {
        return AppInfo.ActionButton(
            text = jsonObject.getAsJsonObject("actionButton").getAsJsonPrimitive("text").asString,
            url = jsonObject.getAsJsonObject("actionButton").getAsJsonPrimitive("url").asString,
            cancel = jsonObject.getAsJsonObject("actionButton").getAsJsonPrimitive("cancel").asBoolean,
            urlInApp = jsonObject.getAsJsonObject("actionButton").getAsJsonPrimitive("urlInApp").asBoolean
        )
    }

    private fun parseFreeMins(jsonObject: JsonObject): AppInfo.FreeMins {
        return AppInfo.FreeMins(
            isEnabled = jsonObject.getAsJsonObject("freeMins").getAsJsonPrimitive("isEnabled").asBoolean,
            amount = jsonObject.getAsJsonObject("freeMins").getAsJsonPrimitive("amount").asInt
        )
    }

    private fun parsePromoOverlay(jsonObject: JsonObject): AppInfo.PromoOverlay {
        return AppInfo.PromoOverlay(
            text = jsonObject.getAsJsonObject("promoOverlay").getAsJsonPrimitive("text").asString,
            textColor = jsonObject.getAsJsonObject("promoOverlay").getAsJsonPrimitive("textColor").asString,
            background = jsonObject.getAsJsonObject("promoOverlay").getAsJsonPrimitive("background").asString
        )
    }

    private fun parseSupportOverlay(jsonObject: JsonObject): AppInfo.SupportOverlay {
        return AppInfo.SupportOverlay(
            isEnabled = jsonObject.getAsJsonObject("supportOverlay").getAsJsonPrimitive("isEnabled").asBoolean,
            text = jsonObject.getAsJsonObject("supportOverlay").getAsJsonPrimitive("text").asString,
            textColor = jsonObject.getAsJsonObject("supportOverlay").getAsJsonPrimitive("textColor").asString,
            background = jsonObject.getAsJsonObject("supportOverlay").getAsJsonPrimitive("background").asString
        )
    }

    // A missing key gives the default value, a value that cannot be read gives null
    private fun parseGame(jsonObject: JsonObject): AppInfo.Game {
        // Each field has its own try block, so a bad value in one field does not stop the others
        // from being read.
        return AppInfo.Game(
            img = WebUrl.FILES.value() + try {
                jsonObject.getAsJsonPrimitive("img")?.asString ?: ""
            } catch (e: Exception) {
                null
            },
            isEnabled = try {
                jsonObject.getAsJsonPrimitive("isEnabled")?.asBoolean ?: false
            } catch (e: Exception) {
                null
            },
            url = try {
                jsonObject.getAsJsonPrimitive("url")?.asString ?: ""
            } catch (e: Exception) {
                null
            }
        )
    }

    /**
     * This works like getApps, except that the whole reply object goes to parseOfferList rather
     * than a per-element parser.
     */
    fun getOffers(scope: CoroutineScope, token: String, result: (resp: Result<List<UnauthorizedOffer>>) -> Unit) =
        getOne(async {
            ApiService.apiService.getOffers(BeeApi.getAuthHeader(token))
        }, { parseOfferList(it) }, scope, result)

    /**
     * Each element of the data array becomes one offer. The result is built as a mutable list but
     * exposed as List.
     */
    private fun parseOfferList(json: JsonObject): List<UnauthorizedOffer> = json.parseList("data").map {
        // A missing type reads as "" and, like any other unknown value, yields a plain
        // UnauthorizedOffer. For example, "descBtn" yields a TextOffer and "btn" yields a
        // ButtonOffer.
        val offer: UnauthorizedOffer =
            when (it.getAsJsonPrimitive("type")?.asString ?: "") {
                "banner" -> {
                    BannerOffer()
                }
                "descBtn" -> {
                    TextOffer()
                }
                "btn" -> {
                    ButtonOffer()
                }
                else -> UnauthorizedOffer()
            }

        // id and priority default to 0 when the key is absent. type is stored exactly as read, so
        // an offer created for "btn" keeps "btn" as its type.
        offer.id = it.getAsJsonPrimitive("id")?.asInt ?: 0
        offer.priority = it.getAsJsonPrimitive("priority")?.asInt ?: 0
        offer.type = it.getAsJsonPrimitive("type")?.asString ?: ""
        // title becomes "" when the key is absent and null when the value cannot be read as a
        // string.
        offer.title = try {
            it.getAsJsonPrimitive("title")?.asString ?: ""
        } catch (e: Exception) {
            null
        }
        // The image path gets the same WebUrl.FILES prefix as the app icons and urls.
        offer.img = WebUrl.FILES.value() + try {
            it.getAsJsonPrimitive("img")?.asString ?: ""
        } catch (e: Exception) {
            null
        }

        val additionsJson = it.getAsJsonObject("additions")
        offer.additions = additionsJson.parseAdditions()

        offer
    }.toMutableList()
}

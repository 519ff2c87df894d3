package com.dalnonor.intouch.network.repository

import com.google.gson.JsonObject
import com.dalnonor.intouch.data.Additions
import com.dalnonor.intouch.data.AppInfo
import com.dalnonor.intouch.data.CheckMsisdnResponse
import com.dalnonor.intouch.data.DataStash
import com.dalnonor.intouch.data.LastVersion
import com.dalnonor.intouch.data.OnBoard
import com.dalnonor.intouch.utils.extensions.parseList
import io.reactivex.CompletableSource

class InfoRepository constructor(private val dataStash: DataStash) : BaseRepository() {

    // A field that can't be read is left null
    private fun parseAdditions(json: JsonObject) = Additions(
        type = try { json.getAsJsonPrimitive("type")?.asString ?: "" } catch (e: Exception) { null },
        name = try { json.getAsJsonPrimitive("name")?.asString ?: "" } catch (e: Exception) { null },
        link = try { json.getAsJsonPrimitive("link")?.asString ?: "" } catch (e: Exception) { null },
        color = try { json.getAsJsonPrimitive("color")?.asString ?: "" } catch (e: Exception) { null },
        bgColor = try { json.getAsJsonPrimitive("bgColor")?.asString ?: "" } catch (e: Exception) { null },
        description = try { json.getAsJsonPrimitive("description")?.asString ?: "" } catch (e: Exception) { null }
    )

    /**
     * Each element under keyParse becomes one T in the same order; a missing id is passed as 0 and
     * a missing name as an empty string, so the transformer never receives null.
     */
    private fun <T> parseAppInfo(
        json: JsonObject,
        keyParse: String,
        transformer: (id: Int, name: String) -> T
    ): List<T> =
        json.parseList(keyParse)
            .map {
                transformer.invoke(
                    it.getAsJsonPrimitive("id")?.asInt ?: 0,
                    it.getAsJsonPrimitive("name")?.asString ?: ""
                )
            }

    companion object {

        private fun storeUnauthorizedOffers(repository: InfoRepository, json: JsonObject) {
            val unauthorizedOfferList = repository.parseOfferList(json).toMutableList()
            // Static text buttons are added after the parsed offers, and sortedBy is stable, so on
            // equal priority the parsed offers stay ahead of the buttons.
            unauthorizedOfferList.addAll(repository.getStaticTextButtons())
            // The stash receives a new sorted list, separate from unauthorizedOfferList.
            repository.dataStash.setUnauthorizedOfferList(
                unauthorizedOfferList.sortedBy { it.priority }.toMutableList()
            )
        }

        @JvmStatic
        fun contactsOf(repository: InfoRepository, list: List<*>): List<*> =
            applyContacts(repository, list)

        @JvmStatic
        fun parseCheckMsisdn(json: JsonObject): CheckMsisdnResponse = parseCheckMsisdnResponse(json)

        @JvmStatic
        fun handleCheckMsisdn(json: JsonObject) {
            applyCheckMsisdn(json)
        }

        @JvmStatic
        fun parseOnBoarding(json: JsonObject): OnBoard = parseOnBoardData(json)

        @JvmStatic
        fun parseLastVersion(json: JsonObject): LastVersion = parseVersion(json)

        @JvmStatic
        fun saveAppInfo(repository: InfoRepository, info: AppInfo) {
            storeAppInfo(repository, info)
        }

        @JvmStatic
        fun loadAppInfo(repository: InfoRepository, info: AppInfo): CompletableSource =
            fetchAppInfo(repository, info)

        @JvmStatic
        fun parseContacts(json: JsonObject): List<*> = parseContactList(json)

        @JvmStatic
        fun officesOf(repository: InfoRepository, list: List<*>): List<*> =
            applyOffices(repository, list)
    }
}

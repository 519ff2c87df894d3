/*
 * Turns authorized network calls into parsed domain data. Each public method reads the current
 * user's access token and calls MobileApi. It then runs the status extension (completableStatus or
 * singleParseStatus), and for Singles maps the JSON through a parser. Work subscribes on the IO
 * scheduler and results are delivered on the Android main thread. Service parsing uses the unit
 * list held in DataStash to turn a unit_id into a unit string, and the companion exposes the same
 * parsers as static functions.
 */
package com.dalnonor.intouch.network.repository

import com.google.gson.JsonObject
import com.dalnonor.intouch.data.DataStash
import com.dalnonor.intouch.data.Service
import com.dalnonor.intouch.data.Service.STATUS
import com.dalnonor.intouch.data.SteamResponse
import com.dalnonor.intouch.data.wallet.WalletBonus
import com.dalnonor.intouch.network.MobileApi
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.utils.extensions.findUnit
import com.dalnonor.intouch.utils.extensions.completableStatus
import com.dalnonor.intouch.utils.extensions.parseObjectData
import com.dalnonor.intouch.utils.extensions.singleParseStatus
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ServiceRepository @Inject constructor(private val api: MobileApi, private val dataStash: DataStash) :
    BaseRepository() {

    
    /**
     * Builds one Service per object in the array under keyParse; missing primitives fall back to
     * 0, an empty string or false, so a sparse object still yields a Service.
     */
    private fun parseServices(obj: JsonObject, keyParse: String): List<Service> {
        val array = obj.getAsJsonArray(keyParse).map { it.asJsonObject }
        val list = mutableListOf<Service>()
        array.forEach {
            val unitId = it.getAsJsonPrimitive("unit_id")?.asInt ?: 0
            // A unit_id that findUnit cannot resolve, including the default 0, leaves the unit as
            // an empty string.
            val unit: String = dataStash.units.findUnit(unitId) ?: ""
            val categories = it.getAsJsonArray("categories").map { int -> int.asJsonPrimitive.asInt }

            // Map the server's status_id to a service status
            val status   = it.getAsJsonPrimitive("status_id")?.asInt ?: 0
            // Codes 0 and 2 both give DISCONNECTED, while 1, 3 and 4 give CONNECTED; anything
            // else, such as 5 or -1, gives BLOCKED.
            val ability  = when(status) {
                0 -> STATUS.DISCONNECTED
                1 -> STATUS.CONNECTED
                2 -> STATUS.DISCONNECTED
                3, 4 -> STATUS.CONNECTED
                else -> STATUS.BLOCKED
            }
            // isConnected is derived from ability, so a BLOCKED service reports false just like a
            // disconnected one.
            val isConnected = ability == STATUS.CONNECTED

            val id = it.getAsJsonPrimitive("id")?.asInt ?: 0
            val name = it.getAsJsonPrimitive("name")?.asString ?: ""
            val price = it.getAsJsonPrimitive("price")?.asInt ?: 0

            // An absent key gives an empty string, while a key whose value is not a JSON
            // primitive, such as an object or JSON null, makes the cast throw and the field
            // becomes null.
            val description = try { it.getAsJsonPrimitive("description")?.asString ?: "" } catch (e: Exception) {null}
            val conditions = try { it.getAsJsonPrimitive("conditions")?.asString ?: "" } catch (e: Exception) {null}
            val area = try { it.getAsJsonPrimitive("area")?.asString ?: "" } catch (e: Exception) {null}

            // getAsJsonObject returns null when "bonus" is absent; such a service has no bonus.
            val bonus = it.getAsJsonObject("bonus")?.let { bonus -> parseBonus(bonus) }
            list.add(Service(id, name, price, unit, categories, description, conditions, area, isConnected, ability, bonus))
        }
        return list
    }

    /**
     * Missing flags default to false and a missing description to an empty string.
     */
    private fun parseBonus(obj: JsonObject) = WalletBonus(
        description = obj.getAsJsonPrimitive("description")?.asString ?: "",
        isAuthorized = obj.getAsJsonPrimitive("is_authorized")?.asBoolean ?: false,
        isUnAuthorized = obj.getAsJsonPrimitive("is_unauthorized")?.asBoolean ?: false
    )

    fun changeStatus(id: String, isEnable: Boolean): Completable {
        // Without a signed-in user the request is sent with an empty token; the other calls below
        // follow the same rule.
        val token: String = AppUser.current()?.accessToken?.token ?: ""
        // The API takes the words enable or disable as the status rather than a boolean.
        val status = if (isEnable) "enable" else "disable"
        return api.changeServiceStatus(token, id, status).completableStatus().subscribeOn(
            Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getAvailableSteamPay(): Single<SteamResponse> {
        val token: String = AppUser.current()?.accessToken?.token ?: ""
        return api.getAvailableSteamPay(token).singleParseStatus()
            .map(::parseSteamResponse)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getServices(): Single<List<Service>> {
        val token: String = AppUser.current()?.accessToken?.token ?: ""
        // Services are read from the "data" array of the response.
        return api.getServices(token).singleParseStatus().map { parseServices(it, "data") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        // Entry points of the app.dispatch mappers
        @JvmStatic
        fun parseSteamResponse(it: JsonObject): SteamResponse = SteamResponse(
            isConvergent = it.parseObjectData().getAsJsonPrimitive("is_convergent")?.asBoolean ?: false,
            hasPayment = it.parseObjectData().getAsJsonPrimitive("has_payment")?.asBoolean ?: false,
            link = it.parseObjectData().getAsJsonPrimitive("link")?.asString ?: ""
        )

        @JvmStatic
        fun toServiceList(repository: ServiceRepository, json: JsonObject): List<Service> = repository.parseServices(json, "data")
    }
}

/*
 * Parses a balance JSON response into a Consumable that holds one BalanceRest per entry of its
 * "remains" list, and can store a Consumable on the shared AppUser. Absent keys fall back to an
 * empty string, zero or false, so a missing field never stops the parse.
 */
package com.dalnonor.intouch.network.repository

import com.google.gson.JsonObject
import com.dalnonor.intouch.data.BalanceRest
import com.dalnonor.intouch.data.Consumable
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.utils.extensions.parseList
import com.dalnonor.intouch.utils.extensions.toDate

class UserRepository : BaseRepository() {

    // Turns a JSON balance response into a Consumable with its list of remaining balances.
    private fun parseConsumable(json: JsonObject): Consumable {
        val at = json.getAsJsonPrimitive("at")?.asString ?: ""
        val remains = json.parseList("remains")
        val balanceRests = arrayListOf<BalanceRest>()
        // The lambda parameter shadows the outer json, so inside this loop every field is read
        // from the current remains entry, not from the response.
        remains.forEach { json ->
            val expiresRaw = json.getAsJsonPrimitive("expires")?.asString ?: ""
            val name = json.getAsJsonPrimitive("name")?.asString ?: ""
            val value = json.getAsJsonPrimitive("value")?.asDouble ?: 0.0
            val expires = expiresRaw.toDate()
            val main = json.getAsJsonPrimitive("is_main")?.asBoolean ?: false
            val quota = parseQuota(json.getAsJsonObject("quota"))
            // A discount id that cannot be read as a number is left empty
            val discountId = try {
                // An absent key gives 0 rather than null, so only an unreadable value ends up
                // null.
                json.getAsJsonPrimitive("discount_id")?.asLong ?: 0L
            } catch (err: Exception) {
                null
            }
            balanceRests.add(
                BalanceRest(
                    name = name,
                    value = value,
                    expires = expires,
                    quota = quota,
                    isMain = main,
                    discountId = discountId
                )
            )
        }
        // These fields come from the outer response object again.
        val balance = json.getAsJsonPrimitive("balance")?.asString ?: ""
        val bonuses = json.getAsJsonPrimitive("bonuses")?.asString ?: ""
        val atDate = at.toDate()
        return Consumable(
            balance = balance,
            info = bonuses,
            at = atDate,
            rests = balanceRests
        )
    }

    /**
     * Returns the same instance after storing it, so this can be chained directly after
     * parseConsumable.
     */
    private fun saveConsumable(consumable: Consumable): Consumable = consumable.also {
        AppUser.shared.editBalanceInfo(it)
    }
}

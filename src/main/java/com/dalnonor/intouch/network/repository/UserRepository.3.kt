package com.dalnonor.intouch.network.repository

import com.google.gson.JsonObject
import com.dalnonor.intouch.data.BalanceRest
import com.dalnonor.intouch.data.Consumable
import com.dalnonor.intouch.data.DataStash
import com.dalnonor.intouch.data.Offer
import com.dalnonor.intouch.data.PaymentDateSum
import com.dalnonor.intouch.data.Rate
import com.dalnonor.intouch.data.user.User
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.utils.extensions.parseList
import com.dalnonor.intouch.utils.extensions.remoteGet
import com.dalnonor.intouch.utils.extensions.toDate

/**
 * Turns JSON responses into consumables, rates, offers and payment date sums
 * for the current user.
 */
class UserRepository(private val dataStash: DataStash) : BaseRepository() {

    // Missing string fields are read as "", missing flags as false.
    private fun consumableFrom(it: JsonObject): Consumable {
        val at: String = it remoteGet "at"
        val remains = it.parseList("remains").map { rest ->
            val expires: String = rest remoteGet "expires"
            val name: String = rest remoteGet "name"
            val value: Double = rest remoteGet "value"
            val expiresDate = expires.toDate()
            val isMain: Boolean = rest remoteGet "is_main"
            val quota = parseQuota(rest.getAsJsonObject("quota"))
            val discountId: Long = rest remoteGet "discount_id"
            BalanceRest(name, value, expiresDate, quota, isMain, discountId)
        }
        val balance: String = it remoteGet "balance"
        val bonuses: String = it remoteGet "bonuses"
        return Consumable(balance, bonuses, at.toDate(), remains)
    }

    private fun consumableWithUser(user: User?, it: Consumable) = it.apply {
        user?.let {
            // Shared balance info is edited only when a user is given; the consumable is returned
            // either way.
            AppUser.shared.editBalanceInfoForUser(this, it)
        }
    }

    /**
     * Every parsed rate is also passed to the shared rate info before it is returned.
     */
    private fun currentRateFrom(it: JsonObject): Rate = parseRate(it).apply { AppUser.shared.editRateInfo(this) }

    private fun offersFrom(it: JsonObject): List<Offer> = it.parseList("data").map { parseOffer(it) }.also {
        // The stash is cleared before adding, so it holds only the offers from the latest
        // response; an empty "data" list leaves it empty.
        dataStash.offers.clear()
        dataStash.offers.addAll(it)
    }

    private fun paymentDateSumFrom(it: JsonObject): PaymentDateSum = parsePaymentDateSum(it)
}

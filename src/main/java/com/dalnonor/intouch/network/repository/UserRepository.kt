package com.dalnonor.intouch.network.repository

import com.google.gson.JsonObject
import com.dalnonor.intouch.data.AppGift
import com.dalnonor.intouch.data.BeautifulNumber
import com.dalnonor.intouch.data.BeautifulNumberCategory
import com.dalnonor.intouch.data.Consumable
import com.dalnonor.intouch.data.DataStash
import com.dalnonor.intouch.data.Rate
import com.dalnonor.intouch.data.login.AccessToken
import com.dalnonor.intouch.data.user.UserData
import com.dalnonor.intouch.network.MobileApi
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.utils.extensions.formatPhoneNumberWithoutPlus
import com.dalnonor.intouch.utils.extensions.getPrimitive
import com.dalnonor.intouch.utils.extensions.parseList
import javax.inject.Inject

class UserRepository @Inject constructor(
    private val api: MobileApi,
    private val dataStash: DataStash
) : BaseRepository() {

    companion object {
        /**
         * Replaces the stored user token with the token and expiry taken from the response.
         */
        private fun saveAccessToken(json: JsonObject) {
            val token = json.getPrimitive<String>("token")
            val expire = json.getPrimitive<Long>("expire")

            AppUser.shared.editToken(AccessToken(token, expire))
        }

        /**
         * Takes the first "subscription_service" run of non-space characters, removes the quotes,
         * and keeps the text after the last colon. For example, "subscription_service":"12" gives
         * 12. Returns null when there is no match.
         */
        private fun parseTariffRate(str: String) =
            Regex("\"subscription_service\\S+").find(str)?.groupValues?.firstOrNull()
                ?.replace("\"", "")
                ?.split(":")?.lastOrNull()

        private fun parseBeautifulNumbers(repository: UserRepository, json: JsonObject): Triple<List<BeautifulNumberCategory>, List<BeautifulNumber>, Int> {
            val categories = json.getAsJsonArray("categories").map { it.asJsonObject }
            val categoryList = categories.map { with(repository) { it.parseBeautyCategory() } }.toMutableList()

            // The synthetic "Все" category with id 0 is always first, so any item whose
            // category_id is 0 is assigned to it rather than dropped.
            categoryList.add(0, BeautifulNumberCategory(0, "Все", ""))

            val items = json.getAsJsonArray("items").map { it.asJsonObject }
            // Inside this lambda, json is the single item object, not the whole response.
            val numbers = items.map { json ->
                val categoryId = json.getPrimitive<Int>("category_id")

                val number = json.getPrimitive<String>("msisdn")
                    .formatPhoneNumberWithoutPlus()

                val category = categoryList.firstOrNull { category ->
                    category.id == categoryId
                }

                BeautifulNumber(category, number)
            }.filter { it.category != null }

            // The caller uses max_page to page through results. The pagination object must be
            // present.
            val maxPage = json
                .getAsJsonObject("pagination")
                .getAsJsonPrimitive("max_page")
                .asInt

            return Triple(categoryList, numbers, maxPage)
        }

        private fun getAvailableRates(repository: UserRepository, json: JsonObject): List<Rate> =
            json.parseList("data").map { with(repository) { it.parseRate() } }

        private fun getCurrentRate(repository: UserRepository, json: JsonObject): Rate {
            val jsonTariff = json.getAsJsonObject("tariff")
            val state = json
                .getAsJsonObject("tariff_state")
                .getPrimitive<String>("value")

            return with(repository) { jsonTariff.parseRate() }
                .apply {
                    // Any state text not listed, including an unexpected one, is treated as
                    // Inactive.
                    this.state = when (state) {
                        "Работает" -> Rate.State.Work
                        "Ожидает активации" -> Rate.State.Awaiting
                        "Деактивирован" -> Rate.State.Inactive
                        else -> Rate.State.Inactive
                    }
                }
        }

        private fun getWaitingTariff(repository: UserRepository, json: JsonObject): Rate? {
            val jsonTariff = json.getAsJsonObject("new_tariff")

            // An empty new_tariff object means no tariff is waiting, so null is returned.
            return if (jsonTariff.size() > 0)
                with(repository) { jsonTariff.parseRate() }
            else
                null
        }

        private fun getConsumable(repository: UserRepository, json: JsonObject): Consumable {
            // Any billing_type other than "consumable" gets zero minutes, traffic and SMS instead
            // of reading the consumable block.
            val isConsumable = json.getAsJsonPrimitive("billing_type").asString == "consumable"

            return if (isConsumable) {
                val jsonConsumable = json.getAsJsonObject("consumable")

                Consumable(
                    minutes = repository.parseMinutes(jsonConsumable.getAsJsonObject("minutes")),
                    gigabite = repository.parseTraffic(jsonConsumable.getAsJsonObject("internet")),
                    sms = repository.parseSms(jsonConsumable.getAsJsonObject("sms")),
                )
            } else {
                Consumable(minutes = MinutesUtility(0), gigabite = 0f, sms = SmsUtility(0))
            }
        }

        private fun getAppGift(repository: UserRepository, json: JsonObject): AppGift =
            with(repository) { json.parseAppGift() }

        // Public entry points to the private response mappers above
        fun updateUser2(data: UserData) =
            updateUser(data)

        fun getConsumable2(repository: UserRepository, json: JsonObject) =
            getConsumable(repository, json)

        fun getAvailableRates2(repository: UserRepository, json: JsonObject) =
            getAvailableRates(repository, json)

        fun getCurrentRate2(repository: UserRepository, json: JsonObject) =
            getCurrentRate(repository, json)
    }
}

/*
 * Wraps the MobileApi calls for the signed-in user's tariffs, balance, payment date, categorised
 * phone numbers, account changes and offers into RxJava Singles and Completables. Each public
 * method takes the token from AppUser.current(), checks the response status, usually unwraps the
 * data object, and hands the JSON to a static mapper in the companion object. Those mappers take
 * the repository instance because the field parsers are private members or member extensions, and
 * several of them read the unit table in dataStash. Some mappers also write shared state:
 * AppUser.shared gets the current rate and balances, and dataStash gets the offers.
 */
package com.dalnonor.intouch.network.repository

import com.google.gson.JsonObject
import com.dalnonor.intouch.data.AppGift
import com.dalnonor.intouch.data.BalanceRest
import com.dalnonor.intouch.data.BeautifulNumber
import com.dalnonor.intouch.data.BeautifulNumberCategory
import com.dalnonor.intouch.data.Consumable
import com.dalnonor.intouch.data.DataStash
import com.dalnonor.intouch.data.PaymentDateSum
import com.dalnonor.intouch.data.Quota
import com.dalnonor.intouch.data.Rate
import com.dalnonor.intouch.data.RateDescription
import com.dalnonor.intouch.data.RateService
import com.dalnonor.intouch.data.RateSlider
import com.dalnonor.intouch.data.VerifiedEmail
import com.dalnonor.intouch.data.convertQuotaType
import com.dalnonor.intouch.data.login.AccessToken
import com.dalnonor.intouch.data.stories.Offer
import com.dalnonor.intouch.data.user.User
import com.dalnonor.intouch.data.wallet.WalletBonus
import com.dalnonor.intouch.network.MobileApi
import com.dalnonor.intouch.network.WebUrl
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.utils.extensions.completableStatus
import com.dalnonor.intouch.utils.extensions.findUnit
import com.dalnonor.intouch.utils.extensions.formatMoneyValue
import com.dalnonor.intouch.utils.extensions.formatPhoneNumberWithoutPlus
import com.dalnonor.intouch.utils.extensions.getPrimitive
import com.dalnonor.intouch.utils.extensions.parseList
import com.dalnonor.intouch.utils.extensions.parseListMaybe
import com.dalnonor.intouch.utils.extensions.remoteGet
import com.dalnonor.intouch.utils.extensions.singleParseDataObject
import com.dalnonor.intouch.utils.extensions.singleParseStatus
import com.dalnonor.intouch.utils.extensions.toDate
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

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

/**
 * Every chain subscribes on the io scheduler and delivers on the Android main thread, so the map
 * steps, including the writes to AppUser and dataStash, run on a background thread. An exception
 * thrown by any parser reaches the subscriber as onError.
 */
class UserRepository @Inject constructor(
    private val api: MobileApi,
    private val dataStash: DataStash
) : BaseRepository() {

    /**
     * The data object holds "tariff" and "tariff_state". The parsed rate is passed to
     * AppUser.shared.editRateInfo before its state is set.
     */
    fun getCurrentRate(): Single<Rate> {
        val user = AppUser.current()
        // With no signed-in user the request still goes out, with an empty token. The other
        // methods use the same fallback.
        val token = user?.accessToken?.token ?: ""
        return api.getCurrentRate(token)
            .singleParseStatus()
            .singleParseDataObject()
            .map { parseTariff(this, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getAvailableRates(): Single<List<Rate>> {
        val user = AppUser.current()
        val token = user?.accessToken?.token ?: ""
        // There is no singleParseDataObject step here. The mapper reads the "data" array from the
        // status-checked object itself.
        return api.getRates(token)
            .singleParseStatus()
            .map { parseSubscriptions(this, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun changeRate(id: String): Completable {
        val user = AppUser.current()
        val token = user?.accessToken?.token ?: ""

        // completableStatus turns the status check straight into completion, so no body is parsed.
        return api.changeRate(token, id).completableStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getPaymentDateSum(): Single<PaymentDateSum> {
        val user = AppUser.current()
        val token = user?.accessToken?.token ?: ""
        // Missing "writeoff_date" and "writeoff_price" become "" and 0 through getFromJson.
        return api.getPaymentDateSum(token)
            .singleParseStatus()
            .singleParseDataObject()
            .map { parseExpenses(this, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The balance is also stored as the current user's.
     */
    fun getConsumable(): Single<Consumable> {
        val user = AppUser.current()
        val token = user?.accessToken?.token ?: ""
        // parseBalance builds the Consumable and passes it to AppUser.shared.editBalanceInfo
        // before it is emitted.
        return api.getConsumable(token)
            .singleParseStatus()
            .singleParseDataObject()
            .map { parseBalance(this, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The token comes from the given user, not the current one, and the balance is stored as that
     * user's. A null user still sends the request, with an empty token.
     */
    fun getConsumableForUser(user: User?): Single<Consumable> {
        val token = user?.accessToken?.token ?: ""
        // consumableWithUser edits the balance only for a non-null user. With null it just emits
        // the parsed Consumable.
        return api.getConsumable(token)
            .singleParseStatus()
            .singleParseDataObject()
            .map { consumableWithUser(user, consumableFrom(it)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun updateUser(email: String): Completable {
        val user = AppUser.current()
        val token = user?.accessToken?.token ?: ""

        // ignoreElement discards the parsed data object. The Completable fails if either the
        // status check or the data unwrap fails.
        return api.updateUser(token, email)
            .singleParseStatus()
            .singleParseDataObject()
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getBeautifulNumbers(
        page: Int,
        search: String?,
        category: Int?
    ): Single<Triple<List<BeautifulNumberCategory>, List<BeautifulNumber>, Int>> {
        val user = AppUser.current()
        val token = user?.accessToken?.token ?: ""

        // search and category may be null and go to the api as given. The result holds the
        // category list, the numbers and the last page number.
        return api.getBeautifulNumbers(token, page, search, category)
            .singleParseStatus()
            .singleParseDataObject()
            .map { parseUserSettings(this, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getAppGift(): Single<AppGift> {
        // Unlike the other chains, this one has no singleParseStatus step; the data object goes
        // straight to parseProfile.
        return api.getAppGift(AppUser.current()?.accessToken?.token ?: "")
            .singleParseDataObject()
            .map { parseProfile(this, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun changePassword(currentPassword: String, newPassword: String): Completable {
        val user = AppUser.current()
        val token = user?.accessToken?.token ?: ""

        // Same shape as updateUser: only success or failure reaches the caller.
        return api.changePassword(token, currentPassword, newPassword)
            .singleParseStatus()
            .singleParseDataObject()
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun changeNumber(number: String): Completable {
        val user = AppUser.current()
        val token = user?.accessToken?.token ?: ""

        return api.changeNumber(token, number)
            .completableStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun orderHistory(email: String, startDate: String, endDate: String): Completable {
        val user = AppUser.current()
        val token = user?.accessToken?.token ?: ""

        // The dates are passed through as the caller's strings, and only the response status
        // decides completion.
        return api.orderHistory(token, email, startDate, endDate)
            .completableStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun isEmailVerified(email: String): Single<VerifiedEmail> {
        val user = AppUser.current()
        val token = user?.accessToken?.token ?: ""
        // parseUserInfo reads "is_verified", which is false when absent.
        return api.getVerifiedStatus(token, email)
            .singleParseStatus()
            .singleParseDataObject()
            .map { parseUserInfo(this, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This call sends no token. The offers are also kept in the stash.
     */
    fun getOffers(): Single<List<Offer>> {
        // offersFrom replaces the stash's offers with this list, so the stash holds only the
        // latest fetch.
        return api.getOffers()
            .singleParseStatus()
            .map { parseAuthParams(this, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    // Missing string fields are read as "", missing flags as false.
    private fun consumableFrom(it: JsonObject): Consumable {
        // "at" and each entry's "expires" are turned into dates by toDate.
        val at: String = it remoteGet "at"
        val remains = it.parseList("remains").map { rest ->
            val expires: String = rest remoteGet "expires"
            val name: String = rest remoteGet "name"
            val value: Double = rest remoteGet "value"
            val expiresDate = expires.toDate()
            val isMain: Boolean = rest remoteGet "is_main"
            // Each entry of "remains" needs a "quota" object, because parseQuota takes a non-null
            // JsonObject.
            val quota = parseQuota(rest.getAsJsonObject("quota"))
            val discountId: Long = rest remoteGet "discount_id"
            BalanceRest(name, value, expiresDate, quota, isMain, discountId)
        }
        val balance: String = it remoteGet "balance"
        val bonuses: String = it remoteGet "bonuses"
        return Consumable(balance, bonuses, at.toDate(), remains)
    }

    /**
     * Parses the tariff and hands that same instance to AppUser.shared.editRateInfo.
     * getCurrentRate later sets the state on this instance.
     */
    private fun currentRateFrom(it: JsonObject): Rate = parseRate(it).apply { AppUser.shared.editRateInfo(this) }

    /**
     * All offers are parsed first, and only then is the stash cleared and refilled, so a parse
     * error leaves the old offers in place.
     */
    private fun offersFrom(it: JsonObject): List<Offer> = it.parseList("data").map { parseOffer(it) }.also {
        dataStash.offers.clear()
        dataStash.offers.addAll(it)
    }

    private fun paymentDateSumFrom(it: JsonObject): PaymentDateSum = parsePaymentDateSum(it)

    // Missing keys fall back to "", 0 or false
    private fun JsonObject.parseAppGift(): AppGift =
        AppGift(
            getAsJsonPrimitive("giftName")?.asString ?: "",
            getAsJsonPrimitive("dialogText")?.asString ?: "",
        )

    /**
     * The price text is formatted with formatMoneyValue and gets the rouble suffix. A missing
     * price is formatted from an empty string.
     */
    private fun JsonObject.parseBeautyCategory() =
        BeautifulNumberCategory(
            getAsJsonPrimitive("id")?.asInt ?: 0,
            getAsJsonPrimitive("name")?.asString ?: "",
            "${(getAsJsonPrimitive("price")?.asString ?: "").formatMoneyValue()} руб."
        )

    private fun JsonObject.parseEmailIsVerified(): VerifiedEmail =
        VerifiedEmail(getAsJsonPrimitive("is_verified")?.asBoolean ?: false)

    /**
     * The offer's image and each slide's image are file paths appended to WebUrl.FILES.value().
     */
    private fun parseOffer(json: JsonObject): Offer = Offer(
        id = json.getFromJson<Int>("id"),
        img = "${WebUrl.FILES.value()}${json.getFromJson<String>("img")}",
        name = try {
            // getAsJsonPrimitive throws when "text" is JSON null or an object, and the catch turns
            // such a value into an empty name. A missing key already gives "".
            json.getFromJson<String>("text")
        } catch (e: Exception) {
            ""
        } ?: "",
        link = json.getFromJson<String>("link"),
        slides = json.parseList("sliders").map { parseSlide(it) }
    )

    private fun parsePaymentDateSum(json: JsonObject): PaymentDateSum = PaymentDateSum(
        writeOffDate = json.getFromJson<String>("writeoff_date"),
        writeOffPrice = json.getFromJson<Int>("writeoff_price")
    )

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
     * A missing services list stays null here; parseRate turns it into an empty list.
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
        // A slider without "quotas" gets an empty quota list rather than null.
        val quotas: List<Quota> = item.parseQuotas("quotas") ?: emptyList()
        val price = item.getPrimitive<Int>("price")
        RateSlider(tariffId, quotas, price)
    }

    private fun parseSlide(json: JsonObject): Offer.Slide {
        // an unreadable "text" falls back to an empty description
        val description = try {
            json.getPrimitive<String>("text")
        } catch (e: Exception) {
            ""
        }
        // Slide images use the same file base URL as offer images, and "timer" is read as an Int.
        val imgPath = WebUrl.FILES.value() + json.getPrimitive<String>("img")
        val timer = json.getPrimitive<Int>("timer")
        return Offer.Slide(description, imgPath, timer)
    }

    /**
     * A tariff: its quotas, services and sliders, pictures under WebUrl.FILES, units by their id.
     */
    private fun parseRate(json: JsonObject): Rate = Rate(
        id = json.getPrimitive("id"),
        tariffId = json.getAsJsonPrimitive("tariff_id")?.asInt ?: json.getPrimitive("id"),
        name = json.getPrimitive("name"),
        description = json.getPrimitive("description"),
        thumb = WebUrl.FILES.value() + json.getPrimitive<String>("preview"),
        logo = WebUrl.FILES.value() + json.getPrimitive<String>("logo"),
        quotas = json.parseQuotas("quotas") ?: emptyList(),
        services = parseRateServices(json, "services") ?: emptyList(),
        slider = parseRateSlider(json),
        pdf = json.getAsJsonPrimitive("pdf")?.asString?.let { WebUrl.FILES.value() + it },
        unit = findUnit(dataStash.units, json.getAsJsonPrimitive("unit_id")?.asInt) ?: "",
        bonus = json.getAsJsonObject("bonus")?.let {
            // A "bonus" object yields a WalletBonus from its two flags and its description.
            // Without a "bonus" object, the bonus is null.
            WalletBonus(it.getPrimitive("is_unauthorized"), it.getPrimitive("is_authorized"), it.getPrimitive("description"))
        }
    )

    /**
     * This extension and parseRate(json) would compile to the same JVM signature, one JsonObject
     * in and a Rate out, so this one gets a different JVM name.
     */
    @JvmName("parseRateOf")
    private fun JsonObject.parseRate(): Rate = parseRate(this)

    /**
     * A quota with its unit's name; a type this app doesn't know is null.
     */
    private fun parseQuota(json: JsonObject): Quota {
        // The raw unit id is kept in the quota next to the looked-up unit name. The name falls
        // back to "" when findUnit finds nothing.
        val unitId = json.getAsJsonPrimitive("unit_id")?.asInt
        return Quota(json.getPrimitive("value"), findUnit(dataStash.units, unitId) ?: "", convertQuotaType(json.getPrimitive("type")), unitId)
    }

    private fun JsonObject.parseQuotas(key: String): List<Quota>? = parseListMaybe(key)?.map { parseQuota(it) }

    /**
     * Passes the instance to AppUser.shared.editBalanceInfo and returns that same instance
     * unchanged.
     */
    private fun saveConsumable(consumable: Consumable): Consumable = consumable.also {
        AppUser.shared.editBalanceInfo(it)
    }

    companion object {
        /**
         * Reads "token" and "expire" (a Long) and replaces the stored access token through
         * AppUser.shared.editToken.
         */
        private fun saveAccessToken(json: JsonObject) {
            val token = json.getPrimitive<String>("token")
            val expire = json.getPrimitive<Long>("expire")

            AppUser.shared.editToken(AccessToken(token, expire))
        }

        /**
         * Takes the first match of a quote, subscription_service and the following non-space run,
         * strips the quotes and keeps the text after the last colon: "subscription_service":7
         * becomes subscription_service:7 and then 7. With a space after the colon, the match ends
         * at the colon and the result is "".
         */
        private fun parseTariffRate(str: String) =
            Regex("\"subscription_service\\S+").find(str)?.groupValues?.firstOrNull()
                ?.replace("\"", "")
                ?.split(":")?.lastOrNull()

        /**
         * The "categories" and "items" arrays and "pagination" with "max_page" are all required. A
         * missing one throws inside map and fails the Single.
         */
        private fun parseBeautifulNumbers(repository: UserRepository, json: JsonObject): Triple<List<BeautifulNumberCategory>, List<BeautifulNumber>, Int> {
            val categories = json.getAsJsonArray("categories").map { it.asJsonObject }
            // with(repository) brings the instance into scope, which the private member extension
            // parseBeautyCategory needs as its dispatch receiver.
            val categoryList = categories.map { with(repository) { it.parseBeautyCategory() } }.toMutableList()

            // A catch-all entry with id 0 and an empty price goes first, ahead of the server's
            // categories.
            categoryList.add(0, BeautifulNumberCategory(0, "Все", ""))

            val items = json.getAsJsonArray("items").map { it.asJsonObject }
            val numbers = items.map { json ->
                val categoryId = json.getPrimitive<Int>("category_id")

                val number = json.getPrimitive<String>("msisdn")
                    .formatPhoneNumberWithoutPlus()

                // The lookup includes that id 0 entry, so an item with category_id 0 is kept under
                // it. Items whose id matches no category get null and are dropped by the filter
                // below.
                val category = categoryList.firstOrNull { category ->
                    category.id == categoryId
                }

                BeautifulNumber(category, number)
            }.filter { it.category != null }

            val maxPage = json
                .getAsJsonObject("pagination")
                .getAsJsonPrimitive("max_page")
                .asInt

            return Triple(categoryList, numbers, maxPage)
        }

        /**
         * Each entry goes through parseRate, where a missing "tariff_id" falls back to "id", so
         * {"id": 5} yields tariffId 5.
         */
        private fun getAvailableRates(repository: UserRepository, json: JsonObject): List<Rate> =
            json.parseList("data").map { with(repository) { it.parseRate() } }

        private fun getCurrentRate(repository: UserRepository, json: JsonObject): Rate {
            val jsonTariff = json.getAsJsonObject("tariff")
            // "tariff_state" must be an object with a "value" string.
            val state = json
                .getAsJsonObject("tariff_state")
                .getPrimitive<String>("value")

            return repository.currentRateFrom(jsonTariff)
                .apply {
                    // The label is matched exactly. Any label other than the three known ones
                    // leaves the rate Inactive, the same as the deactivated label.
                    this.state = when (state) {
                        "Работает" -> Rate.State.Work
                        "Ожидает активации" -> Rate.State.Awaiting
                        "Деактивирован" -> Rate.State.Inactive
                        else -> Rate.State.Inactive
                    }
                }
        }

        /**
         * An empty "new_tariff" object yields null. A non-empty one is parsed like any other rate,
         * without touching AppUser.
         */
        private fun getWaitingTariff(repository: UserRepository, json: JsonObject): Rate? {
            val jsonTariff = json.getAsJsonObject("new_tariff")

            return if (jsonTariff.size() > 0)
                with(repository) { jsonTariff.parseRate() }
            else
                null
        }

        private fun getAppGift(repository: UserRepository, json: JsonObject): AppGift =
            with(repository) { json.parseAppGift() }

        // Public entry points to the private response mappers above
        fun getAvailableRates2(repository: UserRepository, json: JsonObject) =
            getAvailableRates(repository, json)

        fun getCurrentRate2(repository: UserRepository, json: JsonObject) =
            getCurrentRate(repository, json)

        @JvmStatic
        fun consumableWithUser(user: User?, it: Consumable) = it.apply {
            user?.let {
                AppUser.shared.editBalanceInfoForUser(this, it)
            }
        }

        // Entry points of UserRepositoryMapper and the app.dispatch mappers
        @JvmStatic
        fun parseUserInfo(repository: UserRepository, json: JsonObject): VerifiedEmail =
            with(repository) { json.parseEmailIsVerified() }

        @JvmStatic
        fun parseBalance(repository: UserRepository, json: JsonObject): Consumable =
            repository.saveConsumable(repository.consumableFrom(json))

        /**
         * The returned rate has already been passed to AppUser.shared.editRateInfo, and its state
         * is set from "tariff_state".
         */
        @JvmStatic
        fun parseTariff(repository: UserRepository, json: JsonObject): Rate = getCurrentRate(repository, json)

        @JvmStatic
        fun parseProfile(repository: UserRepository, json: JsonObject): AppGift = getAppGift(repository, json)

        /**
         * Maps the offers response through offersFrom, which refreshes the stash's offers.
         */
        @JvmStatic
        fun parseAuthParams(repository: UserRepository, json: JsonObject): List<Offer> = repository.offersFrom(json)

        @JvmStatic
        fun parseExpenses(repository: UserRepository, json: JsonObject): PaymentDateSum =
            repository.paymentDateSumFrom(json)

        @JvmStatic
        fun parseSubscriptions(repository: UserRepository, json: JsonObject): List<Rate> =
            getAvailableRates(repository, json)

        /**
         * Returns the categories with the catch-all first, the numbers whose category was found,
         * and the value of "pagination.max_page".
         */
        @JvmStatic
        fun parseUserSettings(repository: UserRepository, json: JsonObject) = parseBeautifulNumbers(repository, json)

        @JvmStatic
        fun storeAccessToken(json: JsonObject): Any = saveAccessToken(json)
    }
}

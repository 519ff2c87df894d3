/*
 * Wraps the app's informational MobileApi endpoints as RxJava streams. Each public method sends
 * one request and, except downloadFile, passes the reply through the shared status and data
 * extensions, maps the JSON with the parsers in the companion object, and delivers the result on
 * the Android main thread after the work runs on the io scheduler. Calls tied to a user send the
 * current access token. Several calls also write into the shared DataStash on success: app
 * settings, contacts, offices and the start-screen offer list, each replacing what the stash held
 * before. Parsers that need the stash take the repository as a parameter, so the rest of the
 * companion works without instance state.
 */
package com.dalnonor.intouch.network.repository

import android.provider.Settings
import com.dalnonor.intouch.App
import com.dalnonor.intouch.BuildConfig
import com.dalnonor.intouch.data.Additions
import com.dalnonor.intouch.data.AppInfo
import com.dalnonor.intouch.data.BannerOffer
import com.dalnonor.intouch.data.BannerResponse
import com.dalnonor.intouch.data.ButtonOffer
import com.dalnonor.intouch.data.CheckMsisdnResponse
import com.dalnonor.intouch.data.Contact
import com.dalnonor.intouch.data.DataStash
import com.dalnonor.intouch.data.FeedbackSubject
import com.dalnonor.intouch.data.InviteInfo
import com.dalnonor.intouch.data.LastVersion
import com.dalnonor.intouch.data.Office
import com.dalnonor.intouch.data.OnBoard
import com.dalnonor.intouch.data.OnBoardItem
import com.dalnonor.intouch.data.Question
import com.dalnonor.intouch.data.SpeedTestData
import com.dalnonor.intouch.data.TextOffer
import com.dalnonor.intouch.data.UnauthorizedOffer
import com.dalnonor.intouch.data.WorkDay
import com.dalnonor.intouch.data.signal_strength.Region
import com.dalnonor.intouch.data.signal_strength.Topic
import com.dalnonor.intouch.network.MobileApi
import com.dalnonor.intouch.network.WebUrl
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.dialogs.message.WebMessage
import com.dalnonor.intouch.utils.extensions.completableStatus
import com.dalnonor.intouch.utils.extensions.parseList
import com.dalnonor.intouch.utils.extensions.singleParseDataObject
import com.dalnonor.intouch.utils.extensions.singleParseStatus
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import timber.log.Timber

// Info, contact, invite, feedback and signal-report requests, and the app settings.
class InfoRepository @Inject constructor(
    private val api: MobileApi,
    private val dataStash: DataStash
) : BaseRepository() {

    /**
     * Sends the push token with the device's ANDROID_ID and a 1 or 0 flag for a Huawei token;
     * without a current user or access token, an empty string takes the token's place.
     * onErrorComplete turns any failure, whether network or status, into normal completion, so
     * callers cannot tell a failed registration from a successful one.
     */
    fun registerPush(token: String, isHuawei: Boolean): Completable =
        api.registerPush(
            AppUser.current()?.accessToken?.token ?: "",
            token,
            Settings.Secure.getString(App.shared.contentResolver, Settings.Secure.ANDROID_ID),
            if (isHuawei) 1 else 0
        ).completableStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()

    /**
     * The parsed object goes through parseSettings and then handleAppInfo, the operations 3 and 4
     * of InfoRepositoryMapper. Callers receive only completion or an error, never the data.
     */
    fun getAppInfo(): Completable = api.getAppInfo(BuildConfig.VERSION_NAME)
        .singleParseStatus()
        .singleParseDataObject()
        .map { parseSettings(this, it) }
        .flatMapCompletable { handleAppInfo(this, it) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Sends the app's version name. A failure in either extension or in parseOnBoarding reaches
     * the subscriber as onError, and nothing is written to the stash.
     */
    fun getOnBoarding(): Single<OnBoard> = api.getOnBoarding(BuildConfig.VERSION_NAME)
        .singleParseStatus()
        .singleParseDataObject()
        .map(::parseOnBoarding)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Fails with WebMessage.NO_DATA when this version is the latest.
     */
    fun checkVersion(): Single<LastVersion> = api.checkVersion(BuildConfig.VERSION_NAME)
        .singleParseStatus()
        .singleParseDataObject()
        .map(::parseLastVersion)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Unlike the other lookups, this one goes straight to singleParseDataObject with no
     * singleParseStatus step. handleCheckMsisdn runs only on success, before any downstream
     * subscriber sees the value.
     */
    fun checkMsisdn(): Single<CheckMsisdnResponse> = api.checkMsisdn(AppUser.current()?.accessToken?.token ?: "")
        .singleParseDataObject()
        .doOnSuccess(::handleCheckMsisdn)
        .map(::parseCheckMsisdn)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * The whole status-checked reply goes to parseSignalReportTopics, which reads its "data" array
     * itself; there is no singleParseDataObject step, unlike getOnBoarding.
     */
    fun getSignalReportTopics(): Single<List<Topic>> = api.getSignalReportTopics(AppUser.current()?.accessToken?.token ?: "")
        .singleParseStatus()
        .map(::parseSignalReportTopics)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Same pipeline as getSignalReportTopics; regions are read from the same "data" layout of id
     * and name pairs.
     */
    fun getSignalReportRegions(): Single<List<Region>> = api.getSignalReportRegions(AppUser.current()?.accessToken?.token ?: "")
        .singleParseStatus()
        .map(::parseSignalReportRegions)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Skips singleParseStatus and maps the data object straight into InviteInfo. Missing fields
     * take their defaults, and the picture path gets the WebUrl.FILES prefix.
     */
    fun getInviteInfo(): Single<InviteInfo> = api.getInviteInfo(AppUser.current()?.accessToken?.token ?: "")
        .singleParseDataObject()
        .map(::toInviteInfo)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * An error status fails as for the other calls; the response is then mapped twice, first to
     * its status block and then to the triple, before the scheduler is set.
     */
    fun confirmInvite(phoneNumber: String): Single<Triple<Int, String, String>> =
        api.confirmInvite(AppUser.current()?.accessToken?.token ?: "", phoneNumber)
            .singleParseStatus()
            .map(::toConfirmInviteJson)
            .map(::toConfirmInviteTriple)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * completableStatus reduces the reply to completion or error, and unlike registerPush the
     * error is passed on to the caller.
     */
    fun sendSignalStrength(body: SpeedTestData): Completable =
        api.sendSignalStrengths(AppUser.current()?.accessToken?.token ?: "", body)
            .completableStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Sent without an access token; parseFaq reads the "data" array of the status-checked reply.
     */
    fun getFaq(): Single<List<Question>> = api.getFaq()
        .singleParseStatus()
        .map(::parseFaq)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * The API call takes subject before email, the reverse of this method's parameter order. The
     * file part may be null, which the API method's signature allows, so feedback can go without
     * an attachment.
     */
    fun sendFeedback(email: RequestBody, subject: RequestBody, message: RequestBody, file: MultipartBody.Part?): Completable =
        api.feedBack2(AppUser.current()?.accessToken?.token ?: "", subject, email, message, file)
            .completableStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Each subject keeps the category ids read from the "categories" array of its entry; see
     * parseFeedbackSubjects.
     */
    fun getFeedbackSubjects(): Single<List<FeedbackSubject>> = api.getFeedbackSubjects(AppUser.current()?.accessToken?.token ?: "")
        .singleParseStatus()
        .map(::parseFeedbackSubjects)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Returns the raw body of the file at the URL, with no status parsing. subscribeOn applies to
     * the whole chain wherever it stands, so the request still runs on io even though observeOn is
     * written first.
     */
    fun downloadFile(url: String): Observable<ResponseBody?> =
        api.downloadMusicFile(url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    /**
     * The parsed list is also kept in the stash.
     */
    fun getOffices(): Single<List<Office>> = api.getOffices(AppUser.current()?.accessToken?.token ?: "")
        .singleParseStatus()
        .map(::parseOffices)
        .doOnSuccess { mapFilteredInfoList(this, it) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * On success the parsed contacts replace the stash's contact list through mapInfoList.
     * doOnSuccess sits before observeOn, so the stash is written on the io thread, and a failed
     * request leaves the previous contacts in place.
     */
    fun getContacts(): Single<List<Contact>> = api.getContacts(AppUser.current()?.accessToken?.token ?: "")
        .singleParseStatus()
        .map(::parseContactList)
        .doOnSuccess { mapInfoList(this, it) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * parseAppInfo(this, it) resolves to the two-argument companion function that builds banners,
     * not to the private three-argument parseAppInfo used for settings categories.
     */
    fun getBanners(): Single<List<BannerResponse>> = api.getBanners("")
        .singleParseStatus()
        .map { parseAppInfo(this, it) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * The parsed payload stops in the stash, and callers get only Unit. Like
     * getFaq, this request carries no access token.
     */
    fun getUnauthorizedInfoBlocks(): Single<Unit> = api.getUnauthorizedInfoBlocks()
        .singleParseStatus()
        .map { storeUnauthorizedOffers(this, it) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    // The general, categories, techWork and nyGame blocks are required; the others are optional
    private fun parseAppInfoResponse(json: JsonObject): AppInfo {
        // If any of these four blocks is absent, parseException is thrown, which fails the
        // getAppInfo Completable before anything reaches the stash.
        val general = json.getAsJsonObject("general") ?: throw parseException()
        val categories = json.getAsJsonObject("categories") ?: throw parseException()
        val techWork = json.getAsJsonObject("techWork") ?: throw parseException()
        val nyGame = json.getAsJsonObject("nyGame") ?: throw parseException()
        // Optional blocks stay null here; further down, a null block makes its flag false or its
        // model null.
        val discounts: JsonObject? = json.getAsJsonObject("discounts")
        val inviteFriend: JsonObject? = json.getAsJsonObject("inviteFriend")
        val shareApp: JsonObject? = json.getAsJsonObject("shareApp")
        val puzzles: JsonObject? = json.getAsJsonObject("puzzles")
        val appGifts: JsonObject? = json.getAsJsonObject("appGifts")

        // Defaults apply key by key: without "payment_url" or "AS_mod" the settings get an empty
        // URL and false.
        val paymentUrl = general.getAsJsonPrimitive("payment_url")?.asString ?: ""
        val asMod = general.getAsJsonPrimitive("AS_mod")?.asBoolean ?: false
        // Unit names are upper-cased on the way in, so a unit "gb" is stored as "GB"; the category
        // names below keep their case.
        val units = parseAppInfo(categories, "units") { id, unit ->
            AppInfo.Unit(
                id = id,
                name = unit.uppercase()
            )
        }
        val servicesCategories = parseAppInfo(categories, "services_categories") { id, category ->
            AppInfo.ServiceCategory(
                id = id,
                name = category
            )
        }
        val faqCategories = parseAppInfo(categories, "faq_categories") { id, category ->
            AppInfo.QuestionCategory(
                id = id,
                name = category
            )
        }
        // parseTechWork and parseGame read required blocks, so these two models are never null in
        // AppInfo, while shareAppInfo and puzzleGame may be.
        val work = parseTechWork(techWork)
        val game = parseGame(nyGame)
        val shareAppInfo = if (shareApp != null) parseShareApp(shareApp) else null
        // A missing block, a missing isEnabled key and an unreadable isEnabled all end as false.
        // For example, discounts = {"isEnabled": true} gives true, and no discounts block gives
        // false.
        val isDiscountsEnabled = if (discounts != null)
            parseEnabled(discounts) ?: false
        else false
        val isInviteFriendEnabled = if (inviteFriend != null)
            parseEnabled(inviteFriend) ?: false
        else false
        val puzzleGame =
            if (puzzles != null) parsePuzzleGame(puzzles) else null
        val isAppGiftsEnabled = if (appGifts != null)
            parseEnabled(appGifts) ?: false
        else false

        // Arguments are positional, so their order must match the AppInfo constructor.
        return AppInfo(
            paymentUrl,
            asMod,
            units,
            servicesCategories,
            faqCategories,
            work,
            game,
            shareAppInfo,
            isDiscountsEnabled,
            isInviteFriendEnabled,
            puzzleGame,
            isAppGiftsEnabled
        )
    }

    // Null when the "isEnabled" flag cannot be read
    private fun parseEnabled(block: JsonObject): Boolean? =
        try {
            // A missing key yields false rather than null. Only a read that throws, such as an
            // isEnabled that is an object rather than a primitive, reaches the catch below.
            block.getAsJsonPrimitive("isEnabled")?.asBoolean ?: false
        } catch (e: Exception) {
            null
        }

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
     * Reads the list under keyParse with parseList and hands each entry's id and name to
     * transformer, defaulting to 0 and an empty string, so units and both category lists share one
     * reader. Example: {"units":[{"id":2,"name":"mb"}]} with the units transformer gives [Unit(2,
     * "MB")].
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

    // A missing key gives the default value, a value that cannot be read gives null
    private fun parseGame(jsonObject: JsonObject): AppInfo.Game {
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
     * Builds the start-screen offers from the "data" array. The "type" string picks the subclass:
     * "banner" gives BannerOffer, "descBtn" gives TextOffer, "btn" gives ButtonOffer, and anything
     * else gives the base UnauthorizedOffer. The common fields are then set on whichever object
     * was chosen.
     */
    private fun parseOfferList(json: JsonObject): List<UnauthorizedOffer> = json.parseList("data").map {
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

        // id and priority default to 0, so an offer without a priority sorts ahead of any offer
        // with a positive one in storeUnauthorizedOffers.
        offer.id = it.getAsJsonPrimitive("id")?.asInt ?: 0
        offer.priority = it.getAsJsonPrimitive("priority")?.asInt ?: 0
        // type is read a second time so that the base class also keeps the raw string of a type it
        // does not recognise.
        offer.type = it.getAsJsonPrimitive("type")?.asString ?: ""
        // title is nullable: a missing key gives an empty string, and an unreadable value gives
        // null.
        offer.title = try {
            it.getAsJsonPrimitive("title")?.asString ?: ""
        } catch (e: Exception) {
            null
        }
        offer.img = WebUrl.FILES.value() + try {
            it.getAsJsonPrimitive("img")?.asString ?: ""
        } catch (e: Exception) {
            null
        }

        // additionsJson is null when the key is absent, and parseAdditions then receives an empty object.
        val additionsJson = it.getAsJsonObject("additions")
        offer.additions = parseAdditions(additionsJson ?: JsonObject())

        offer
    }.toMutableList()

    /**
     * The tech-work flag defaults to false and the texts to empty strings. The image path always
     * gets the WebUrl.FILES prefix, even when the key is absent.
     */
    private fun parseTechWork(json: JsonObject) = AppInfo.TechWork(
        isTechWork = json.getAsJsonPrimitive("istechWork")?.asBoolean ?: false,
        title = json.getAsJsonPrimitive("tech_work_mp_title")?.asString ?: "",
        description = json.getAsJsonPrimitive("tech_work_mp_desc")?.asString ?: "",
        image = WebUrl.FILES.value() + (json.getAsJsonPrimitive("tech_work_mp_image")?.asString ?: "")
    )

    /**
     * isEnabled shares parseEnabled with the other blocks, so an unreadable flag becomes false
     * here as well.
     */
    private fun parseShareApp(json: JsonObject) = AppInfo.ShareApp(
        isEnabled = parseEnabled(json) ?: false,
        title = json.getAsJsonPrimitive("title")?.asString ?: "",
        text = json.getAsJsonPrimitive("text")?.asString ?: "",
        link = json.getAsJsonPrimitive("link")?.asString ?: ""
    )

    /**
     * The picture and music paths get the WebUrl.FILES prefix. viewSettings is filled by Gson's
     * reflective mapping from a new Gson instance, and stays null when the block is absent.
     */
    private fun parsePuzzleGame(json: JsonObject) = AppInfo.PuzzleGame(
        isEnabled = parseEnabled(json) ?: false,
        img = WebUrl.FILES.value() + (json.getAsJsonPrimitive("img")?.asString ?: ""),
        title = json.getAsJsonPrimitive("title")?.asString ?: "",
        musicUrl = WebUrl.FILES.value() + (json.getAsJsonPrimitive("musicUrl")?.asString ?: ""),
        viewSettings = json.getAsJsonObject("viewSettings")?.let { Gson().fromJson(it, AppInfo.PuzzleGame.ViewSettings::class.java) }
    )

    /**
     * The contacts and offices entries shown after the server's offers on the start screen; they
     * open the screens of those deep-link keys.
     */
    private fun getStaticTextButtons(): List<UnauthorizedOffer> = listOf(
        "descBtnStaticContacts" to Additions("InformContacts", "Контакты", null, null, null, "Телефоны и почта службы поддержки"),
        "descBtnStaticShops" to Additions("InformOffices", "Салоны связи", null, null, null, "Адреса и часы работы на карте")
    ).map { (type, additions) ->
        TextOffer().apply {
            this.type = type
            this.additions = additions
            // Int.MAX_VALUE sends both buttons to the end of the sorted list. Because sortedBy is
            // stable, a server offer that also has Int.MAX_VALUE stays ahead of them, and the
            // contacts entry stays ahead of the offices entry.
            priority = Int.MAX_VALUE
        }
    }

    companion object {

        // A field that fails to parse becomes null
        private fun parseInviteStatus(json: JsonObject): Triple<Int?, String?, String?> {
            // Each of the three reads is guarded separately, so an unreadable status still lets
            // the message and description through.
            val status = try {
                // asInt throws for a non-numeric string such as "abc", which leaves status null.
                json.getAsJsonPrimitive("status_http")?.asInt ?: 0
            } catch (e: Exception) {
                null
            }
            val message = try {
                json.getAsJsonPrimitive("message")?.asString ?: ""
            } catch (e: Exception) {
                null
            }
            val description = try {
                json.getAsJsonPrimitive("description")?.asString ?: ""
            } catch (e: Exception) {
                null
            }
            return Triple(
                first = status,
                second = message,
                third = description
            )
        }


        /**
         * Parses the server offers, appends the two static text buttons, sorts the whole list by
         * ascending priority and replaces the stash's list with the result. Example: server
         * priorities 3 and 1 give the order 1, 3, contacts, offices. The function returns Unit,
         * which is what getUnauthorizedInfoBlocks passes on.
         */
        private fun storeUnauthorizedOffers(repository: InfoRepository, json: JsonObject) {
            val unauthorizedOfferList = repository.parseOfferList(json).toMutableList()
            unauthorizedOfferList.addAll(repository.getStaticTextButtons())
            repository.dataStash.unauthorizedOfferList =
                unauthorizedOfferList.sortedBy { it.priority }.toMutableList()
        }

        /**
         * Forwards to applyContacts and returns the same list it receives.
         */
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

        /**
         * Runs inside the Completable built by fetchAppInfo, so the stash write happens at
         * subscription, not when the Completable is created.
         */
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

        // Public entry points to the invite mapping lambdas.
        @JvmStatic
        fun toInviteInfo(json: JsonObject): InviteInfo {
            return getInviteInfoLambda31(json)
        }

        @JvmStatic
        fun toConfirmInviteTriple(json: JsonObject): Triple<Int, String, String> {
            return confirmInviteLambda33(json)
        }

        @JvmStatic
        fun toConfirmInviteJson(json: JsonObject): JsonObject {
            return confirmInviteLambda32(json)
        }

        /**
         * Returns its input unchanged. As a side effect, the stash's contacts are cleared and
         * refilled with only the Contact elements, so elements of other types are left out of the
         * stash but stay in the result.
         */
        private fun applyContacts(repository: InfoRepository, list: List<*>): List<*> = list.also {
            repository.dataStash.contacts.clear()
            repository.dataStash.contacts.addAll(it.filterIsInstance<Contact>())
        }

        /**
         * Works like applyContacts, for offices. The clear comes first, so an empty list leaves
         * the stash's offices empty.
         */
        private fun applyOffices(repository: InfoRepository, list: List<*>): List<*> = list.also {
            repository.dataStash.offices.clear()
            repository.dataStash.offices.addAll(it.filterIsInstance<Office>())
        }

        /**
         * A missing "result" counts as false.
         */
        private fun parseCheckMsisdnResponse(json: JsonObject) =
            CheckMsisdnResponse(json.getAsJsonPrimitive("result")?.asBoolean ?: false)

        /**
         * A number off the wallet whitelist is only logged; the caller reads the result.
         */
        private fun applyCheckMsisdn(json: JsonObject) {
            Timber.d("wallet whitelist: %s", json)
        }

        private fun parseOnBoardData(json: JsonObject) = OnBoard(
            json.getAsJsonPrimitive("version")?.asString?.toDoubleOrNull() ?: 0.0,
            json.parseList("slides").map {
                OnBoardItem(
                    WebUrl.FILES.value() + (it.getAsJsonPrimitive("img")?.asString ?: ""),
                    it.getAsJsonPrimitive("title")?.asString ?: "",
                    it.getAsJsonPrimitive("body")?.asString ?: ""
                )
            }
        )

        /**
         * The newer version, or WebMessage.NO_DATA when this one is the latest.
         */
        private fun parseVersion(json: JsonObject): LastVersion {
            // Only an explicit false goes on. true, a missing key or a missing value all make the
            // comparison true and throw NO_DATA, so a reply without isEqual is read as meaning the
            // app is already on the latest version.
            if (json.getAsJsonPrimitive("isEqual")?.asBoolean != false) throw WebMessage.NO_DATA()
            // An outdated version that comes without a last_version object is also reported as
            // NO_DATA, not as a parse error.
            val version = json.getAsJsonObject("last_version") ?: throw WebMessage.NO_DATA()
            return LastVersion(
                version.getAsJsonPrimitive("title")?.asString ?: "",
                version.getAsJsonPrimitive("description")?.asString ?: "",
                WebUrl.FILES.value() + (version.getAsJsonPrimitive("img")?.asString ?: ""),
                version.getAsJsonPrimitive("link")?.asString ?: "",
                version.getAsJsonPrimitive("is_critical")?.asBoolean ?: false
            )
        }

        /**
         * Keeps the settings in the stash; the service and FAQ categories start with "Все" (id 0).
         */
        private fun storeAppInfo(repository: InfoRepository, info: AppInfo) {
            // Every collection is cleared before it is refilled, so calling this again replaces
            // the settings instead of appending to them.
            with(repository.dataStash) {
                paymentUrl = info.paymentUrl
                isASMode = info.asMod
                units.clear()
                units.addAll(info.units)
                servicesCategories.clear()
                servicesCategories.add(AppInfo.ServiceCategory(0, "Все"))
                servicesCategories.addAll(info.servicesCategories)
                faqCategories.clear()
                faqCategories.add(AppInfo.QuestionCategory(0, "Все"))
                faqCategories.addAll(info.faqCategories)
                // techWork is a list, but after this call it holds exactly one TechWork.
                techWork.clear()
                techWork.add(info.techWork)
                // game, shareApp and puzzleGameData are plain assignments, so a null share block
                // or puzzle game in the reply replaces any earlier value.
                game = info.game
                shareApp = info.shareApp
                isDiscountsEnabled = info.isDiscountsEnabled
                isInviteEnabled = info.isInviteFriendEnabled
                puzzleGameData = info.puzzleGame
                isAppGiftEnabled = info.isAppGiftsEnabled
            }
        }

        /**
         * fromAction defers the write until subscription. In getAppInfo that subscription happens
         * inside flatMapCompletable on the io thread, before completion is observed on the main
         * thread.
         */
        private fun fetchAppInfo(repository: InfoRepository, info: AppInfo): CompletableSource =
            Completable.fromAction { saveAppInfo(repository, info) }

        /**
         * Each entry of "data" becomes a Contact from its type, title and description, each
         * defaulting to an empty string.
         */
        private fun parseContactList(json: JsonObject): List<Contact> = json.parseList("data").map {
            Contact(
                it.getAsJsonPrimitive("type")?.asString ?: "",
                it.getAsJsonPrimitive("title")?.asString ?: "",
                it.getAsJsonPrimitive("description")?.asString ?: ""
            )
        }

        /**
         * Every field has a default: is_mnp_subscriber falls back to false, and the picture path
         * gets the WebUrl.FILES prefix.
         */
        private fun getInviteInfoLambda31(json: JsonObject) = InviteInfo(
            WebUrl.FILES.value() + (json.getAsJsonPrimitive("img")?.asString ?: ""),
            json.getAsJsonPrimitive("rules")?.asString ?: "",
            json.getAsJsonPrimitive("invite_text")?.asString ?: "",
            json.getAsJsonPrimitive("link")?.asString ?: "",
            json.getAsJsonPrimitive("thank_text")?.asString ?: "",
            json.getAsJsonPrimitive("is_mnp_subscriber")?.asBoolean ?: false
        )

        /**
         * The status block of the reply, which holds the invite's result.
         */
        private fun confirmInviteLambda32(json: JsonObject): JsonObject = json.getAsJsonObject("status") ?: throw WebMessage.NO_DATA()

        /**
         * Replaces the nulls that parseInviteStatus leaves for unreadable fields: the status
         * becomes 0 and the texts become empty. Example: {"status_http": 409, "message": "exists"}
         * gives Triple(409, "exists", "").
         */
        private fun confirmInviteLambda33(json: JsonObject): Triple<Int, String, String> =
            parseInviteStatus(json).let { Triple(it.first ?: 0, it.second.orEmpty(), it.third.orEmpty()) }

        // The parsers the kinds of app.dispatch.ResponseMapper and ResultConsumer name
        @JvmStatic
        fun parseFaq(json: JsonObject): List<Question> = json.parseList("data").map {
            // categories is an array of ids read one by one with asInt, so a non-numeric element
            // throws and fails the whole list. A missing array gives an empty list.
            Question(
                it.getAsJsonPrimitive("id")?.asInt ?: 0,
                it.getAsJsonPrimitive("question")?.asString ?: "",
                it.getAsJsonPrimitive("answer")?.asString ?: "",
                it.getAsJsonArray("categories")?.map { id -> id.asInt } ?: emptyList()
            )
        }

        @JvmStatic
        fun parseFeedbackSubjects(json: JsonObject): List<FeedbackSubject> = json.parseList("data").map {
            FeedbackSubject(
                it.getAsJsonPrimitive("subject")?.asString ?: "",
                it.getAsJsonArray("categories")?.map { id -> id.asInt } ?: emptyList()
            )
        }

        @JvmStatic
        fun parseSignalReportRegions(json: JsonObject): List<Region> = json.parseList("data").map {
            // A missing id or name gives 0 or an empty string; topics below use the same layout.
            Region(it.getAsJsonPrimitive("id")?.asInt ?: 0, it.getAsJsonPrimitive("name")?.asString ?: "")
        }

        @JvmStatic
        fun parseSignalReportTopics(json: JsonObject): List<Topic> = json.parseList("data").map {
            Topic(it.getAsJsonPrimitive("id")?.asInt ?: 0, it.getAsJsonPrimitive("name")?.asString ?: "")
        }

        @JvmStatic
        fun parseOffices(json: JsonObject): List<Office> = json.parseList("data").map {
            // lat and lng default to 0.0. hours and phone stay nullable, while address, type and
            // week_day default to empty strings. Each office's work_time list is read with the
            // same parseList helper.
            Office(
                address = it.getAsJsonPrimitive("address")?.asString ?: "",
                lat = it.getAsJsonPrimitive("lat")?.asDouble ?: 0.0,
                lng = it.getAsJsonPrimitive("lng")?.asDouble ?: 0.0,
                workdays = it.parseList("work_time").map { w ->
                    WorkDay(w.getAsJsonPrimitive("week_day")?.asString ?: "", w.getAsJsonPrimitive("hours")?.asString)
                },
                phone = it.getAsJsonPrimitive("phone")?.asString,
                type = it.getAsJsonPrimitive("type")?.asString ?: ""
            )
        }

        // The entry points of InfoRepositoryMapper
        @JvmStatic
        fun parseInfoResponse(repository: InfoRepository, json: JsonObject): Any = storeUnauthorizedOffers(repository, json)

        /**
         * Called from the doOnSuccess in getContacts, where the returned list is ignored; only the
         * stash update matters.
         */
        @JvmStatic
        fun mapInfoList(repository: InfoRepository, list: List<*>): List<*> = contactsOf(repository, list)

        /**
         * Called from the doOnSuccess in getOffices; the stash's offices are replaced and the list
         * passes through unchanged.
         */
        @JvmStatic
        fun mapFilteredInfoList(repository: InfoRepository, list: List<*>): List<*> = officesOf(repository, list)

        /**
         * Takes the repository because parseAppInfoResponse is private to it. A parse failure
         * throws out of the map step and fails getAppInfo.
         */
        @JvmStatic
        fun parseSettings(repository: InfoRepository, json: JsonObject): AppInfo = repository.parseAppInfoResponse(json)

        @JvmStatic
        fun handleAppInfo(repository: InfoRepository, info: AppInfo): CompletableSource = loadAppInfo(repository, info)

        /**
         * The banners of the reply's data, pictures under WebUrl.FILES.
         */
        @JvmStatic
        fun parseAppInfo(repository: InfoRepository, json: JsonObject): List<BannerResponse> = json.parseList("data").map {
            // A banner's id and position default to 0, its texts and timestamps to empty strings,
            // and is_external_source and is_active to false. Inactive banners are not filtered out
            // here.
            BannerResponse(
                it.getAsJsonPrimitive("id")?.asInt ?: 0,
                WebUrl.FILES.value() + (it.getAsJsonPrimitive("file_url")?.asString ?: ""),
                it.getAsJsonPrimitive("value")?.asString ?: "",
                it.getAsJsonPrimitive("is_external_source")?.asBoolean ?: false,
                it.getAsJsonPrimitive("is_active")?.asBoolean ?: false,
                it.getAsJsonPrimitive("position")?.asInt ?: 0,
                it.getAsJsonPrimitive("created_at")?.asString ?: "",
                it.getAsJsonPrimitive("updated_at")?.asString ?: ""
            )
        }
    }
}

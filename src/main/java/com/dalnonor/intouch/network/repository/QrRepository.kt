/*
 * Fetches discount data from MobileApi and turns the JSON replies into app models. Each public
 * call sends the current user's access token, or an empty string when no user is signed in, and
 * checks the reply status with singleParseStatus or completableStatus. Where the payload sits in a
 * data object, singleParseDataObject unwraps it before one of the companion parsers builds the
 * models. Every request runs on the IO scheduler and delivers its result on the Android main
 * thread. The detail and list parsers take a repository instance so they can use its private date
 * format and type mapping.
 */
package com.dalnonor.intouch.network.repository

import com.google.gson.JsonObject
import com.dalnonor.intouch.data.Addresses
import com.dalnonor.intouch.data.ImageType
import com.dalnonor.intouch.data.Office
import com.dalnonor.intouch.data.QR
import com.dalnonor.intouch.data.QrStatus
import com.dalnonor.intouch.data.QrType
import com.dalnonor.intouch.data.Rule
import com.dalnonor.intouch.data.WorkDay
import com.dalnonor.intouch.data.parseImageType
import com.dalnonor.intouch.data.parseStatus
import com.dalnonor.intouch.network.MobileApi
import com.dalnonor.intouch.network.WebUrl
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.utils.extensions.completableStatus
import com.dalnonor.intouch.utils.extensions.parseField
import com.dalnonor.intouch.utils.extensions.parseList
import com.dalnonor.intouch.utils.extensions.singleParseDataObject
import com.dalnonor.intouch.utils.extensions.singleParseStatus
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class QrRepository @Inject constructor(private val api: MobileApi) : BaseRepository() {

    /**
     * Pattern for activated_at and expired_at, with a space between date and time; a string in
     * another shape makes LocalDateTime.parse throw inside map, so the Single fails instead of
     * emitting a QR.
     */
    private val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /**
     * Parses the unwrapped data object into an Addresses holding the partner name and its offices.
     */
    fun getDiscountAddresses(id: String) = api
        .getDiscountAddresses(AppUser.current()?.accessToken?.token ?: "", id)
        .singleParseStatus()
        .singleParseDataObject()
        .map(::parseDiscountAddresses)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Passes this to the static parser because parseDiscountDetail needs the format field and
     * parseCodeType.
     */
    fun getDiscountDetail(id: String) = api.getDiscountInfo(AppUser.current()?.accessToken?.token ?: "", id)
        .singleParseStatus()
        .singleParseDataObject()
        .map { parseDiscountDetail(this, it) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Only the status of the reply is checked and no body is parsed, so callers get just
     * completion or an error.
     */
    fun activateDiscount(id: String): Completable = api.activateDiscount(AppUser.current()?.accessToken?.token ?: "", id)
        .completableStatus()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Skips singleParseDataObject because parseDiscountList reads the data array from the whole
     * reply itself.
     */
    fun getDiscountList() = api.getDiscountList(AppUser.current()?.accessToken?.token ?: "")
        .singleParseStatus()
        .map { parseDiscountList(this, it) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Maps the server's type string to a QrType; a missing or unrecognised type gives null rather
     * than an error.
     */
    private fun parseCodeType(json: JsonObject) = when (json.parseField<String>("type")) {
        "qrcode" -> QrType.QR
        "barcode" -> QrType.CODE_128
        "link" -> QrType.URL
        "promocode" -> QrType.PROMOCODE
        else -> null
    }

    /**
     * Unwraps the data object and turns its rules array into a mutable list of Rule.
     */
    fun getDiscountRules(id: String) = api.getDiscountRules(AppUser.current()?.accessToken?.token ?: "", id)
        .singleParseStatus()
        .singleParseDataObject()
        .map(::parseDiscountRules)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    companion object {
        // JvmStatic lets Java code call the parsers without going through the companion instance.
        @JvmStatic
        fun parseDiscountAddresses(it: JsonObject) = run {
            val name = it.parseField<String>("name").orEmpty()
            // Each location becomes an Office tagged partnerOffice; a missing address becomes an
            // empty string, and each work_time entry becomes a WorkDay whose hours may stay null.
            val addresses = it.parseList("locations").map { j ->
                Office(
                    address = j.getAsJsonPrimitive("address")?.asString ?: "",
                    lat = j.getAsJsonPrimitive("lat").asDouble,
                    lng = j.getAsJsonPrimitive("lng").asDouble,
                    workdays = j.parseList("work_time").map { w ->
                        WorkDay(
                            name = w.getAsJsonPrimitive("week_day")?.asString ?: "",
                            value = w.parseField<String>("hours")
                        )
                    },
                    type = "partnerOffice"
                )
            }
            Addresses(name, addresses)
        }

        @JvmStatic
        fun parseDiscountDetail(repository: QrRepository, it: JsonObject) = with(repository) {
            val img = it.parseField<String>("img")
            val partnerImg = it.parseField<String>("partner_img")
            val imgType = it.parseField<String>("img_type")
            val status = it.parseField<String>("status")
            val activatedAt = it.parseField<String>("activated_at")
            val expiredAt = it.parseField<String>("expired_at")
            // A missing id becomes 0, a missing status becomes INACTIVE, and empty or absent dates
            // stay null instead of reaching the parser.
            QR(
                id = it.parseField<Long>("id") ?: 0,
                partnerName = it.parseField<String>("partner_name").orEmpty(),
                name = it.parseField<String>("name").orEmpty(),
                info = it.parseField<String>("description").orEmpty(),
                img = if (!img.isNullOrEmpty()) "${WebUrl.FILES.value()}$img" else "",
                partnerImg = if (!partnerImg.isNullOrEmpty()) "${WebUrl.FILES.value()}$partnerImg" else "",
                imageType = if (!imgType.isNullOrEmpty()) parseImageType(imgType) else ImageType.NONE,
                value = it.parseField<String>("value").orEmpty(),
                status = if (!status.isNullOrEmpty()) parseStatus(status) else QrStatus.INACTIVE,
                activationDuration = it.parseField<String>("activation_time").orEmpty(),
                reuseInterval = it.parseField<String>("reuse_interval").orEmpty(),
                additionalText = it.parseField<String>("additional_text").orEmpty(),
                activatedAt = if (!activatedAt.isNullOrEmpty()) LocalDateTime.parse(activatedAt, format) else null,
                expiredAt = if (!expiredAt.isNullOrEmpty()) LocalDateTime.parse(expiredAt, format) else null,
                type = parseCodeType(it),
                url = it.parseField("link"),
                promocode = it.parseField("promocode")
            )
        }

        @JvmStatic
        fun parseDiscountList(repository: QrRepository, it: JsonObject) = with(repository) {
            it.parseList("data").map { j ->
                val partnerImg = j.parseField<String>("partner_img")
                val img = j.parseField<String>("img")
                val status = j.parseField<String>("status")
                QR(
                    id = j.parseField<Long>("id") ?: 0,
                    partnerName = j.parseField<String>("partner_name").orEmpty(),
                    name = j.parseField<String>("name").orEmpty(),
                    partnerImg = if (!partnerImg.isNullOrEmpty()) "${WebUrl.FILES.value()}$partnerImg" else "",
                    img = if (!img.isNullOrEmpty()) "${WebUrl.FILES.value()}$img" else "",
                    value = j.parseField<String>("value").orEmpty(),
                    status = if (!status.isNullOrEmpty()) parseStatus(status) else QrStatus.INACTIVE,
                    type = parseCodeType(j),
                    url = j.parseField("link")
                )
            }.toMutableList()
        }

        @JvmStatic
        fun parseDiscountRules(it: JsonObject) = run {
            // Title and description are passed through as parsed, so either may be null when the
            // key is absent.
            val rules = it.parseList("rules").map { j ->
                Rule(
                    title = j.parseField("title"),
                    description = j.parseField("description")
                )
            }
            rules.toMutableList()
        }
    }
}

/*
 * Wraps the server's ESIA (Gosuslugi) endpoints in RxJava Singles. Each public method reads the
 * current user's access token, calls one MobileApi endpoint, and runs the response through the
 * status and data-object extensions. It then hands the resulting JsonObject to a companion entry
 * point, which calls a private parser that builds a data class. The parsers turn a missing key
 * into an empty string or false instead of failing. Requests subscribe on the IO scheduler and
 * deliver results on the Android main thread.
 */
package com.dalnonor.intouch.network.repository

import com.google.gson.JsonObject
import com.dalnonor.intouch.data.Addr
import com.dalnonor.intouch.data.DataStash
import com.dalnonor.intouch.data.Document
import com.dalnonor.intouch.data.EsiaData
import com.dalnonor.intouch.data.GosUslugiCheckCodeResponse
import com.dalnonor.intouch.data.GosUslugiConfirmedEsiaCheckResponse
import com.dalnonor.intouch.data.GosUslugiResponse
import com.dalnonor.intouch.data.GosUslugiSendSmsCodeResponse
import com.dalnonor.intouch.data.PersonalDataCheck
import com.dalnonor.intouch.network.MobileApi
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.utils.extensions.singleParseDataObject
import com.dalnonor.intouch.utils.extensions.singleParseStatus
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Репозиторий для работы с API интеграции Госуслуг (ESIA).
 */
class GosUslugiRepository @Inject constructor(
    private val api: MobileApi,
    private val dataStash: DataStash
) : BaseRepository() {

    // --- Вспомогательные методы ---

    private val token: String
        get() = AppUser.current()?.accessToken?.token ?: ""

    // Строковое значение по ключу или пустая строка, если ключа нет
    private fun JsonObject.getString(key: String): String =
        getAsJsonPrimitive(key)?.asString ?: ""

    // Логическое значение по ключу или false, если ключа нет
    private fun JsonObject.getBool(key: String): Boolean =
        getAsJsonPrimitive(key)?.asBoolean ?: false

    // --- Парсинг данных ---

    private fun parseGosUslugiResponse(json: JsonObject) =
        GosUslugiResponse(json.getString("url"))

    /**
     * If the server omits the confirmation date, dateConfirm is an empty string, and both flags
     * default to false.
     */
    private fun parseGosUslugiIsConfirmedCheck(json: JsonObject) =
        GosUslugiConfirmedEsiaCheckResponse(
            esiaConfirmed = json.getBool("is_confirmed_esia"),
            dateConfirm = json.getString("confirmed_esia_date"),
            processConfirmed = json.getBool("is_process_confirmed_esia")
        )

    /**
     * A missing result reads as false, so the caller cannot tell a failed send from an absent
     * field.
     */
    private fun parseSendSmsResponse(json: JsonObject) =
        GosUslugiSendSmsCodeResponse(
            result = json.getBool("result"),
            errMsg = json.getString("err_msg")
        )

    /**
     * Parses the code-check reply; docUrl and errMsg fall back to empty strings when absent.
     */
    private fun checkSmsResponse(json: JsonObject) =
        GosUslugiCheckCodeResponse(
            result = json.getBool("result"),
            docUrl = json.getString("doc_url"),
            errMsg = json.getString("err_msg")
        )

    /**
     * Builds the personal-data check. ESIA details are optional, and a malformed block degrades to
     * null instead of failing the whole Single.
     */
    private fun parseGosUslugiValidatePersonalData(json: JsonObject): PersonalDataCheck {
        // Any exception while building the nested objects is swallowed here, so one bad field
        // discards the entire esiaData.
        val esiaData = try {
            // A missing esia_data key gives null through ?.let, which yields the same result as a
            // parse failure.
            json.getAsJsonObject("esia_data")?.let { data ->
                val addrJson = data.getAsJsonObject("addr")
                // If addr or document is absent, the null receiver throws at its first getString
                // call, and the catch below turns that into a null esiaData.
                val documentJson = data.getAsJsonObject("document")

                // Only the fields listed here are read, and each missing primitive becomes an
                // empty string, so an EsiaData can hold all-empty values.
                EsiaData(
                    addr = Addr(
                        city = addrJson.getString("city"),
                        country = addrJson.getString("countryId"),
                        apartment = addrJson.getString("flat"),
                        house = addrJson.getString("house"),
                        region = addrJson.getString("region"),
                        street = addrJson.getString("street"),
                        zipCode = addrJson.getString("zipCode")
                    ),
                    birthDate = data.getString("birthDate"),
                    birthPlace = data.getString("birthPlace"),
                    document = Document(
                        issueDate = documentJson.getString("issueDate"),
                        issueId = documentJson.getString("issueId"),
                        issuedBy = documentJson.getString("issuedBy"),
                        number = documentJson.getString("number"),
                        series = documentJson.getString("series")
                    ),
                    firstName = data.getString("firstName"),
                    gender = data.getString("gender"),
                    lastName = data.getString("lastName"),
                    middleName = data.getString("middleName")
                )
            }
        } catch (e: Exception) {
            // Null here means either no esia_data or a failure inside it; callers cannot tell
            // which.
            null
        }

        // isCorrect has no try, so an exception while reading it propagates and errors the Single.
        return PersonalDataCheck(
            esiaData = esiaData,
            isCorrect = json.getBool("is_correct"),
            isCompleteDifferentData = try {
                // getBool already returns false for a missing key, so this field becomes null only
                // when reading the value throws, not when it is absent.
                json.getBool("is_complete_different_data")
            } catch (e: Exception) {
                // Null here reports an unreadable value, never a missing one.
                null
            },
            isReadyForUpdate = try {
                // Same rule as above: a missing key gives false, and only a thrown read gives
                // null.
                json.getBool("is_ready_for_update")
            } catch (e: Exception) {
                // Null here reports an unreadable value, never a missing one.
                null
            }
        )
    }

    // --- Методы API ---

    /**
     * Отправляет SMS-код подтверждения для интеграции с Госуслугами.
     */
    fun sendSms(): Single<GosUslugiSendSmsCodeResponse> {
        // The token is read when the Single is built, not on subscription. Without a logged-in
        // user the request goes out with an empty string.
        val tokenValue = token
        // Inside this plain lambda, this is the repository, which the companion mapper needs in
        // order to reach the private parser.
        return api.sendCode(tokenValue)
            .singleParseStatus()
            .singleParseDataObject()
            .map { mapSendSmsResponse(this, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Отправляет код подтверждения из SMS для подтверждения интеграции с Госуслугами.
     */
    fun checkSmsCode(smsCode: String): Single<GosUslugiCheckCodeResponse> {
        // The token is captured at build time. The SMS code is passed through unchanged, with no
        // format check here.
        val tokenValue = token
        // Same pipeline as sendSms: status check, data-object extraction, then mapping to
        // GosUslugiCheckCodeResponse.
        return api.checkCode(tokenValue, smsCode)
            .singleParseStatus()
            .singleParseDataObject()
            .map { mapCheckSmsCode(this, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Запрашивает URL для авторизации через Госуслуги (ESIA).
     */
    fun getAuthUrl(): Single<GosUslugiResponse> {
        // The token is captured at build time. An empty token is sent when no user is signed in.
        val tokenValue = token
        // The reply's url field becomes GosUslugiResponse.url, or an empty string if absent.
        return api.getAuthUrl(tokenValue)
            .singleParseStatus()
            .singleParseDataObject()
            .map { mapAuthUrlResponse(this, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Запрашивает подтверждение данных Госуслуг.
     */
    fun validatePersonalData(code: String, state: String): Single<PersonalDataCheck> {
        // The token is captured at build time. The code and state values are forwarded to the
        // endpoint as given.
        val tokenValue = token
        // Mapping failures other than the ones caught inside the parser, such as a bad is_correct
        // value, surface as an error of this Single.
        return api.verifyPersonalData(tokenValue, code, state)
            .singleParseStatus()
            .singleParseDataObject()
            .map { mapPersonalDataCheck(this, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Проверяет текущий статус ESIA интеграции.
     */
    fun isConfirmed(): Single<GosUslugiConfirmedEsiaCheckResponse> {
        // The token is captured at build time. The result reflects the status at the moment of the
        // call.
        val tokenValue = token
        // Missing flags map to false, so an incomplete reply reads as not confirmed and not in
        // process.
        return api.confirmedEsiaCheck(tokenValue)
            .singleParseStatus()
            .singleParseDataObject()
            .map { mapConfirmedEsiaCheck(this, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Companion members can call the class's private parsers. Taking the repository explicitly
     * lets these functions serve as static entry points.
     */
    companion object {
        // Entry points of GosUslugiRepositoryMapper
        @JvmStatic
        fun mapCheckSmsCode(repository: GosUslugiRepository, json: JsonObject) = repository.checkSmsResponse(json)

        @JvmStatic
        fun mapSendSmsResponse(repository: GosUslugiRepository, json: JsonObject) = repository.parseSendSmsResponse(json)

        /**
         * Delegates to the URL parser without any extra validation.
         */
        @JvmStatic
        fun mapAuthUrlResponse(repository: GosUslugiRepository, json: JsonObject) = repository.parseGosUslugiResponse(json)

        /**
         * Delegates to the personal-data parser, keeping its null-on-failure rules for the nested
         * fields.
         */
        @JvmStatic
        fun mapPersonalDataCheck(repository: GosUslugiRepository, json: JsonObject) =
            repository.parseGosUslugiValidatePersonalData(json)

        /**
         * Delegates to the confirmation-status parser, with its false and empty-string defaults.
         */
        @JvmStatic
        fun mapConfirmedEsiaCheck(repository: GosUslugiRepository, json: JsonObject) = repository.parseGosUslugiIsConfirmedCheck(json)
    }
}

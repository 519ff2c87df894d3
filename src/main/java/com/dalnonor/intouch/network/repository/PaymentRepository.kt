/*
 * Wraps the injected PaymentApi for card payments and stored auto-payments, and turns each call
 * into an Rx Single or Completable that is subscribed on the io scheduler and observed on the
 * Android main thread. The charge, auth and 3-D Secure replies carry a "Model" object, which
 * parseTransaction reads into a Transaction. checkNumber first asks the backend for a payment key
 * and then feeds that key into charge as its 3-D Secure token. The user's access token is read
 * from AppUser each time a call is built, not stored. The companion object exposes the private
 * parsers as static functions.
 */
package com.dalnonor.intouch.network.repository

import com.google.gson.JsonObject
import com.dalnonor.intouch.data.AutoPayment
import com.dalnonor.intouch.data.AutoPaymentArgs
import com.dalnonor.intouch.data.PaymentCheckResult
import com.dalnonor.intouch.data.Transaction
import com.dalnonor.intouch.network.PaymentApi
import com.dalnonor.intouch.network.paymentargs.PayRequestArgs
import com.dalnonor.intouch.network.paymentargs.Post3dsRequestArgs
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.dialogs.message.WebMessage
import com.dalnonor.intouch.utils.extensions.completableStatus
import com.dalnonor.intouch.utils.extensions.formatPhoneForServer
import com.dalnonor.intouch.utils.extensions.formatPhoneNumberWithPlus
import com.dalnonor.intouch.utils.extensions.singleParseDataObject
import com.dalnonor.intouch.utils.extensions.singleParseStatus
import com.dalnonor.intouch.utils.extensions.toDate
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.cloudpayments.sdk.api.CloudpaymentsApi
import ru.cloudpayments.sdk.configuration.CloudpaymentsSDK

/**
 * Represents Cloudpayments operations, specific calls to API
 * */
class PaymentRepository @Inject constructor(private val api: PaymentApi) : BaseRepository() {
    /**
     * A Cloudpayments SDK client is built once for each repository instance, from a fixed public
     * id.
     */
    val cloudApi: CloudpaymentsApi = CloudpaymentsSDK.createApi("pk_placeholder_public_id")

    /**
     * Completes a 3-D Secure step with the bank's md and paRes values and emits the Transaction
     * parsed from the reply's Model object; a reply without Model fails the Single with
     * WebMessage.PARSE.
     */
    fun post3ds(md: String, paRes: String, token: String) = api
        .post3ds(args = Post3dsRequestArgs(md, paRes, token))
        .singleParseSuccess()
        .map { parsePost3dsResult(it) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Emits a Pair of the parsed Transaction and the token passed in, so the caller keeps the 3-D
     * Secure token next to its result. The token goes to the server as ThreeDsToken, while the
     * authorization header uses the current user's access token, or an empty string when no user
     * is signed in.
     */
    fun charge(
        cardCryptogramPacket: String,
        cardHolderName: String,
        amount: String,
        phoneNumber: String,
        token: String
    ) = api.charge(
        token = AppUser.current()?.accessToken?.token.orEmpty(),
        args = PayRequestArgs(
            Amount = amount,
            Currency = "RUB",
            CryptogramPacket = cardCryptogramPacket,
            Phone = phoneNumber.formatPhoneForServer(),
            JsonData = "{\"name\":\"${AppUser.current()?.userData?.name}\",\"phone\":\"${AppUser.current()?.userData?.login?.formatPhoneNumberWithPlus()}\"}",
            ThreeDsToken = token
        )
    )
        .singleParseSuccess()
        .map { parseChargeResult(token, it) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Runs two requests in order: checkPayment yields a PaymentCheckResult, and its payment_key
     * becomes the token for charge. If payment_key is missing, charge runs with an empty token. A
     * failed status stops the chain before any charge is sent.
     */
    fun checkNumber(
        cardCryptogram: String,
        cardHolderName: String,
        amount: String,
        phone: String,
        cardType: String
    ) = api.checkPayment(phone, amount, cardType)
        .singleParseStatus()
        .singleParseDataObject()
        .map { parseCheckNumberResult(it) }
        .flatMap { charge(cardCryptogram, "", amount, phone, it.key) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Builds the same request body as charge, but sends no access token.
     */
    fun auth(
        cardCryptogramPacket: String,
        cardHolderName: String,
        amount: String,
        phoneNumber: String,
        token: String
    ) = api.auth(
        args = PayRequestArgs(
            Amount = amount,
            Currency = "RUB",
            CryptogramPacket = cardCryptogramPacket,
            Phone = phoneNumber.formatPhoneForServer(),
            JsonData = "{\"name\":\"${AppUser.current()?.userData?.name}\",\"phone\":\"${AppUser.current()?.userData?.login?.formatPhoneNumberWithPlus()}\"}",
            ThreeDsToken = token
        )
    )
        .singleParseSuccess()
        .map { parseAuthResult(token, it) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * The list can be null; see parseAutoPaymentList for when that happens.
     */
    fun getAutoPaymentList(): Single<List<AutoPayment>?> {
        return api.getAutoPaymentList(token = AppUser.current()?.accessToken?.token.orEmpty())
            .singleParseStatus()
            .map { parseAutoPaymentList(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A Completable completes when the reply status passes completableStatus; otherwise it fails
     * with that error. The same holds for update and cancel.
     */
    fun create(body: AutoPaymentArgs): Completable {
        return api
            .create(token = AppUser.current()?.accessToken?.token.orEmpty(), body = body)
            .completableStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun updateAutoPayment(id: String, body: AutoPaymentArgs): Completable {
        return api
            .updateAutoPayment(
                token = AppUser.current()?.accessToken?.token.orEmpty(),
                id = id, body = body
            )
            .completableStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun cancelAutoPayment(id: String): Completable {
        return api
            .cancelAutoPayment(token = AppUser.current()?.accessToken?.token.orEmpty(), id = id)
            .completableStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns null when the data array is absent, which is distinct from an empty list when the
     * array exists but has no objects. Each item is read by AutoPaymentMapper.
     */
    private fun parseAutoPaymentList(json: JsonObject): List<AutoPayment>? {
        // Items that are not JSON objects, JsonNull included, are dropped. The list is then sorted
        // by startDate in ascending order, and equal dates keep their order from the server. Gson
        // throws ClassCastException if "data" is present but is not an array.
        return json.getAsJsonArray("data")?.asSequence()
            ?.filterNotNull()
            ?.filter { it.isJsonObject }
            ?.map { AutoPaymentMapper(it.asJsonObject) }
            ?.toMutableList()
            ?.sortedBy { it.startDate }
    }

    /**
     * charge and auth parse their replies the same way and return a Pair of the Transaction and
     * the token.
     */
    private fun parseChargeResult(token: String, json: JsonObject) =
        parseTransaction(json.getAsJsonObject("Model") ?: throw WebMessage.PARSE("Model")) to token

    private fun parseAuthResult(token: String, json: JsonObject) =
        parseTransaction(json.getAsJsonObject("Model") ?: throw WebMessage.PARSE("Model")) to token

    companion object {
        // Entry points of PaymentRepositoryMapper and the app.dispatch mappers
        @JvmStatic
        fun parseAuthResult(repository: PaymentRepository, token: String, json: JsonObject) = repository.parseAuthResult(token, json)

        @JvmStatic
        fun parseChargeResult(repository: PaymentRepository, token: String, json: JsonObject) =
            repository.parseChargeResult(token, json)

        /**
         * Reads a 3-D Secure reply and returns only the Transaction, with no token.
         */
        @JvmStatic
        fun toTransaction(json: JsonObject): Transaction = parsePost3dsResult(json)

        @JvmStatic
        fun toPaymentCheckResult(json: JsonObject): PaymentCheckResult = parseCheckNumberResult(json)

        /**
         * Passes a repository instance through, because parseAutoPaymentList is an instance
         * method.
         */
        @JvmStatic
        fun toAutoPaymentList(repository: PaymentRepository, json: JsonObject): List<AutoPayment>? = repository.parseAutoPaymentList(json)

        private fun parseTransaction(json: JsonObject): Transaction {
            // TransactionId is required in form only: a missing value becomes an empty string. A
            // non-primitive value is not caught here, so it fails the whole parse.
            val id = json.getAsJsonPrimitive("TransactionId")?.asString ?: ""
            // Optional fields become null when they cannot be read
            val reasonCode = try {
                // An absent field gives the default, 0 or an empty string, while a value that
                // cannot be converted gives null. For example, ReasonCode "abc" gives null, and no
                // ReasonCode gives 0.
                json.getAsJsonPrimitive("ReasonCode")?.asInt ?: 0
            } catch (e: Exception) {
                null
            }
            val msg = try {
                json.getAsJsonPrimitive("CardHolderMessage")?.asString ?: ""
            } catch (e: Exception) {
                null
            }
            val paReq = try {
                json.getAsJsonPrimitive("PaReq")?.asString ?: ""
            } catch (e: Exception) {
                null
            }
            val acsUrl = try {
                json.getAsJsonPrimitive("AcsUrl")?.asString ?: ""
            } catch (e: Exception) {
                null
            }
            return Transaction(id, reasonCode, msg, paReq, acsUrl)
        }

        private fun parseCheckNumberResult(json: JsonObject): PaymentCheckResult {
            // Missing fields become empty strings before the date conversion and the
            // PaymentCheckResult are built.
            val expireAt = json.getAsJsonPrimitive("expire_at")?.asString ?: ""
            val key = json.getAsJsonPrimitive("payment_key")?.asString ?: ""
            val date = expireAt.toDate()
            return PaymentCheckResult(key, date)
        }

        private fun parsePost3dsResult(json: JsonObject) =
            parseTransaction(json.getAsJsonObject("Model") ?: throw WebMessage.PARSE("Model"))
    }
}

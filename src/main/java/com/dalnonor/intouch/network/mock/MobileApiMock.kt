/*
 * Stands in for the network API in mock builds. Every method ignores its arguments and answers
 * with a fixed JSON reply, so every screen can run without a server. Most calls go through reply,
 * which parses either a canned MockResponses body or the shared OK envelope. The file transfer
 * calls return an empty body instead.
 */
package com.dalnonor.intouch.network.mock

import com.dalnonor.intouch.data.SpeedTestData
import com.dalnonor.intouch.data.puzzle_game.SharePuzzleBody
import com.dalnonor.intouch.data.surveys.SurveyBody
import com.dalnonor.intouch.network.MobileApi
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The MobileApi of mock builds (BuildConfig.IS_MOCK_API): answers every call with the canned body
 * of MockResponses, or with an empty success where it holds none.
 */
class MobileApiMock : MobileApi {

    /**
     * fromCallable parses the body again on each subscription, so every subscriber gets its own
     * JsonObject. A body that is not valid JSON, or is not an object, reaches the subscriber as
     * onError and is not thrown when the method is called.
     */
    private fun reply(body: String = OK): Single<JsonObject> = Single.fromCallable { JsonParser.parseString(body).asJsonObject }

    /**
     * Any login, password and type give the same canned account.
     */
    override fun login(login: String, password: String, type: String): Single<JsonObject> = reply(MockResponses.LOGIN_1_RESPONSE)

    /**
     * The code is not checked. Every SMS code gets the status_code 0 envelope.
     */
    override fun checkCode(token: String, smsCode: String): Single<JsonObject> = reply()

    override fun logout(token: String, deviceId: String): Single<JsonObject> = reply()

    override fun getAuthUrl(token: String): Single<JsonObject> = reply()

    /**
     * The empty OK envelope has an empty data object, so no new token values come back.
     */
    override fun refreshToken(refreshToken: String): Single<JsonObject> = reply()

    override fun sendCode(token: String): Single<JsonObject> = reply()

    override fun verifyPersonalData(token: String, code: String, state: String): Single<JsonObject> = reply()

    /**
     * Always the same user, whichever token is passed.
     */
    override fun getUser(token: String): Single<JsonObject> = reply(MockResponses.GET_USER_1_RESPONSE)

    override fun confirmedEsiaCheck(token: String): Single<JsonObject> = reply()

    override fun getCurrentRate(token: String): Single<JsonObject> = reply(MockResponses.GET_CURRENT_RATE)

    override fun getPaymentDateSum(token: String): Single<JsonObject> = reply(MockResponses.PAYMENT_DATE_SUM)

    override fun getRates(token: String): Single<JsonObject> = reply()

    override fun getServices(token: String): Single<JsonObject> = reply(MockResponses.GET_SERVICES)

    override fun getBanners(token: String): Single<JsonObject> = reply()

    override fun getFaq(): Single<JsonObject> = reply()

    override fun getOffers(): Single<JsonObject> = reply(MockResponses.GET_OFFERS)

    override fun getOffices(token: String): Single<JsonObject> = reply(MockResponses.GET_OFFICES)

    override fun getContacts(token: String): Single<JsonObject> = reply(MockResponses.GET_CONTACTS)

    override fun getConsumable(token: String): Single<JsonObject> = reply(MockResponses.GET_CONSUMABLE_1_RESPONSE)

    override fun getCosts(token: String, startDate: String, finishDate: String): Single<JsonObject> = reply(MockResponses.COSTS)

    override fun getStatistics(token: String, startDate: String, finishDate: String): Single<JsonObject> = reply(MockResponses.STATISTICS)

    override fun orderHistory(token: String, email: String, startDate: String, finishDate: String): Single<JsonObject> = reply()

    override fun updateUser(token: String, email: String): Single<JsonObject> = reply()

    override fun registerPush(token: String, fcmToken: String, deviceId: String, isHuawei: Int): Single<JsonObject> = reply()

    /**
     * The success Response wraps an empty body with no media type, not the JSON envelope.
     */
    override fun uploadFile(token: String, file: MultipartBody.Part?): Single<Response<ResponseBody>> = Single.just(Response.success(ResponseBody.create(null, "")))

    override fun feedBack(token: String, email: String, message: String): Single<JsonObject> = reply()

    override fun feedBack2(token: String, subject: RequestBody, email: RequestBody, message: RequestBody, file: MultipartBody.Part?): Single<JsonObject> = reply()

    override fun isUserRegister(login: String): Single<JsonObject> = reply(MockResponses.IS_REGISTER)

    override fun sendOtp(login: String): Single<JsonObject> = reply(MockResponses.SEND_OTP_RESPONSE)

    override fun checkOtp(otp: String): Single<JsonObject> = reply()

    override fun confirmOtp(otp: String): Single<JsonObject> = reply()

    override fun changeNumber(token: String, number: String): Single<JsonObject> = reply()

    override fun changeRate(token: String, rateId: String): Single<JsonObject> = reply()

    override fun changeServiceStatus(token: String, id: String, status: String): Single<JsonObject> = reply()

    /**
     * page, search and category are ignored, so every page and every search gets the same canned
     * list.
     */
    override fun getBeautifulNumbers(token: String, page: Int, search: String?, category: Int?): Single<JsonObject> = reply(MockResponses.GET_BEAUTIFUL_NUMBERS)

    override fun getFeedbackSubjects(token: String): Single<JsonObject> = reply(MockResponses.FEEDBACK_SUBJECTS)

    /**
     * Every email is answered with the same verification status.
     */
    override fun getVerifiedStatus(token: String, email: String): Single<JsonObject> = reply(MockResponses.IS_EMAIL_VERIFIED)

    /**
     * Always the same canned answer, whatever the token.
     */
    override fun checkMsisdn(token: String): Single<JsonObject> = reply(MockResponses.CHECK_MSISDN)

    /**
     * Every version string gets the same canned answer.
     */
    override fun checkVersion(version: String): Single<JsonObject> = reply(MockResponses.CHECK_VERSION)

    override fun getAppInfo(version: String): Single<JsonObject> = reply(MockResponses.APP_INFO)

    override fun getAppGift(token: String): Single<JsonObject> = reply()

    override fun getSignalReportTopics(token: String): Single<JsonObject> = reply()

    override fun getSignalReportRegions(token: String): Single<JsonObject> = reply()

    override fun sendSignalStrengths(token: String, body: SpeedTestData): Single<JsonObject> = reply()

    override fun getUnauthorizedInfoBlocks(): Single<JsonObject> = reply()

    override fun getInviteInfo(token: String): Single<JsonObject> = reply()

    override fun confirmInvite(token: String, msisdn: String): Single<JsonObject> = reply()

    override fun setPassword(token: String, password: String): Single<JsonObject> = reply()

    override fun changePassword(token: String, currentPassword: String, newPassword: String): Single<JsonObject> = reply()

    override fun getOnBoarding(version: String): Single<JsonObject> = reply(MockResponses.ONBOARDING)

    override fun getAvailableSteamPay(token: String): Single<JsonObject> = reply()

    override fun getDocument(token: String): Single<JsonObject> = reply()

    /**
     * The puzzle game calls from here on get the empty OK envelope, so their data objects have no
     * fields.
     */
    override fun getCollections(token: String): Single<JsonObject> = reply()

    override fun getCollection(token: String): Single<JsonObject> = reply()

    override fun getPiece(token: String): Single<JsonObject> = reply()

    override fun getGameData(token: String): Single<JsonObject> = reply()

    override fun getGiftsList(token: String): Single<JsonObject> = reply()

    override fun activateGift(token: String, giftId: String): Single<JsonObject> = reply()

    override fun getDonatedDetailsCount(token: String): Single<JsonObject> = reply()

    override fun getDonatedDetails(token: String): Single<JsonObject> = reply()

    override fun acceptDonatedDetails(token: String): Single<JsonObject> = reply()

    /**
     * Emits one empty body and then completes. saveGameData reads it with blockingFirst, so the
     * music file it writes is empty.
     */
    override fun downloadMusicFile(fileUrl: String): Observable<ResponseBody?> = Observable.just(ResponseBody.create(null, ""))

    override fun getRedundantPiece(token: String): Single<JsonObject> = reply()

    override fun shareRedundantPieces(token: String, sharePuzzleBody: SharePuzzleBody): Single<JsonObject> = reply()

    override fun checkSurveys(token: String): Single<JsonObject> = reply()

    override fun getSurveysList(token: String): Single<JsonObject> = reply()

    override fun getSurveyDetail(token: String, surveyId: String): Single<JsonObject> = reply()

    override fun sendSurvey(token: String, surveyId: String, body: SurveyBody): Single<JsonObject> = reply()

    override fun getArchiveSurvey(token: String, surveyId: String): Single<JsonObject> = reply()

    /**
     * Like uploadFile, this returns an empty success body, not the envelope.
     */
    override fun downloadFile(token: String): Single<Response<ResponseBody>> = Single.just(Response.success(ResponseBody.create(null, "")))

    override fun getDiscountList(token: String): Single<JsonObject> = reply()

    override fun getDiscountInfo(token: String, id: String): Single<JsonObject> = reply()

    override fun getDiscountRules(token: String, id: String): Single<JsonObject> = reply()

    override fun getDiscountAddresses(token: String, id: String): Single<JsonObject> = reply()

    override fun activateDiscount(token: String, id: String): Single<JsonObject> = reply()

    private companion object {
        // The default body of reply. status_code 0 is the value that toNetException does not treat
        // as an error, so every caller sees a success.
        const val OK = """{"data":{},"status":{"message":"Success","description":"Успешно","status_code":0,"status_http":200}}"""
    }
}

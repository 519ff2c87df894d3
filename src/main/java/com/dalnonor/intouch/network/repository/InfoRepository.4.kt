/*
 * Wraps the MobileApi endpoints in RxJava streams for app info, onboarding, version checks, MSISDN
 * checks, invites, signal reports, FAQ, feedback, offices, contacts and banners. Each method calls
 * the API as soon as it is invoked, so the current user's access token is read at that moment, and
 * an empty string is sent when there is no user or token. The returned type is then run through
 * the parse-status and parse-data extensions, and the upstream work is put on the IO scheduler.
 * Most chains are then handed to a_2 helpers along with a string argument before they are
 * returned. All methods share one api instance and AppUser.current().
 */
package com.dalnonor.intouch.network.repository

import android.provider.Settings
import com.google.gson.JsonObject
import com.dalnonor.intouch.App
import com.dalnonor.intouch.data.BannerResponse
import com.dalnonor.intouch.data.CheckMsisdnResponse
import com.dalnonor.intouch.data.Contact
import com.dalnonor.intouch.data.FeedbackSubject
import com.dalnonor.intouch.data.InviteInfo
import com.dalnonor.intouch.data.LastVersion
import com.dalnonor.intouch.data.Office
import com.dalnonor.intouch.data.OnBoard
import com.dalnonor.intouch.data.Question
import com.dalnonor.intouch.data.SpeedTestData
import com.dalnonor.intouch.data.signal_strength.Region
import com.dalnonor.intouch.data.signal_strength.Topic
import com.dalnonor.intouch.network.MobileApi
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.utils.extensions.completableStatus
import com.dalnonor.intouch.utils.extensions.singleParseDataObject
import com.dalnonor.intouch.utils.extensions.singleParseStatus
import app.dispatch.ResultConsumer
import io.ktor.websocket.a_2
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

// Info, contact, invite, feedback and signal-report requests.
class InfoRepository(application: BaseApplication) : BaseRepository(application) {

    /**
     * Obtained once when the repository is built and shared by every request method below.
     */
    private val api: MobileApi = MobileApi.get()

    /**
     * Sends the device's ANDROID_ID, read at call time through App.shared's content resolver, and
     * passes the isHuawei flag as 1 or 0. Because of onErrorComplete, a failed registration still
     * completes normally, so callers never see the error.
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
     * The parsed data object is mapped and then flattened into a Completable, so the caller gets
     * only success or failure and no value.
     */
    fun getAppInfo(): Completable = a_2.g(
        api.getAppInfo("10.9")
            .singleParseStatus()
            .singleParseDataObject()
            .map(InfoRepositoryMapper(this, 3))
            .flatMapCompletable(InfoRepositoryMapper(this, 4))
            .subscribeOn(Schedulers.io()),
        "api\n        .getAppInfo(\u2026dSchedulers.mainThread())"
    )

    fun getOnBoarding(): Single<OnBoard> = a_2.i(
        a_2.h(
            16,
            api.getOnBoarding("10.9")
                .singleParseStatus()
                .singleParseDataObject()
        ).subscribeOn(Schedulers.io()),
        "api.getOnBoarding(BuildC\u2026dSchedulers.mainThread())"
    )

    fun checkVersion(): Single<LastVersion> = a_2.i(
        a_2.h(
            19,
            api.checkVersion("10.9")
                .singleParseStatus()
                .singleParseDataObject()
        ).subscribeOn(Schedulers.io()),
        "api.checkVersion(BuildCo\u2026dSchedulers.mainThread())"
    )

    /**
     * Unlike most calls here, this one skips singleParseStatus. The doOnSuccess consumer runs on
     * each parsed success before the value reaches the subscriber.
     */
    fun checkMsisdn(): Single<CheckMsisdnResponse> = a_2.i(
        a_2.h(
            12,
            api.checkMsisdn(AppUser.current()?.accessToken?.token ?: "")
                .singleParseDataObject()
                .doOnSuccess(ResultConsumer(2))
        ).subscribeOn(Schedulers.io()),
        "api\n        .checkMsisdn\u2026dSchedulers.mainThread())"
    )

    fun getSignalReportTopics(): Single<List<Topic>> = a_2.i(
        a_2.h(
            17,
            api.getSignalReportTopics(AppUser.current()?.accessToken?.token ?: "")
                .singleParseStatus()
        ).subscribeOn(Schedulers.io()),
        "api\n        .getSignalRe\u2026dSchedulers.mainThread())"
    )

    fun getSignalReportRegions(): Single<List<Region>> = a_2.i(
        a_2.h(
            13,
            api.getSignalReportRegions(AppUser.current()?.accessToken?.token ?: "")
                .singleParseStatus()
        ).subscribeOn(Schedulers.io()),
        "api\n        .getSignalRe\u2026dSchedulers.mainThread())"
    )

    /**
     * Only the data-object parser is applied here, with no status parsing first.
     */
    fun getInviteInfo(): Single<InviteInfo> = a_2.i(
        a_2.h(
            14,
            api.getInviteInfo(AppUser.current()?.accessToken?.token ?: "")
                .singleParseDataObject()
        ).subscribeOn(Schedulers.io()),
        "api.getInviteInfo(AppUse\u2026dSchedulers.mainThread())"
    )

    /**
     * The API result goes through two nested a_2.h calls, first with 9 and then with 10, before
     * the scheduler is set.
     */
    fun confirmInvite(phoneNumber: String): Single<Triple<Int, String, String>> = a_2.i(
        a_2.h(
            10,
            a_2.h(9, api.confirmInvite(AppUser.current()?.accessToken?.token ?: "", phoneNumber))
        ).subscribeOn(Schedulers.io()),
        "api.confirmInvite(\n     \u2026dSchedulers.mainThread())"
    )

    /**
     * The whole SpeedTestData body is sent as given, and only the status is checked, through
     * completableStatus.
     */
    fun sendSignalStrength(body: SpeedTestData): Completable = a_2.g(
        api.sendSignalStrengths(AppUser.current()?.accessToken?.token ?: "", body)
            .completableStatus()
            .subscribeOn(Schedulers.io()),
        "api.sendSignalStrengths(\u2026dSchedulers.mainThread())"
    )

    /**
     * This is one of the calls that sends no access token.
     */
    fun getFaq(): Single<List<Question>> = a_2.i(
        a_2.h(
            8,
            api.getFaq()
                .singleParseStatus()
        ).subscribeOn(Schedulers.io()),
        "api\n        .getFaq()\n  \u2026dSchedulers.mainThread())"
    )

    /**
     * The argument order differs from this method's parameters: subject goes before email. The
     * file part may be null.
     */
    fun sendFeedback(email: RequestBody, subject: RequestBody, message: RequestBody, file: MultipartBody.Part?): Completable = a_2.g(
        api.feedBack2(AppUser.current()?.accessToken?.token ?: "", subject, email, message, file)
            .completableStatus()
            .subscribeOn(Schedulers.io()),
        "api\n        .feedBack2(A\u2026dSchedulers.mainThread())"
    )

    fun getFeedbackSubjects(): Single<List<FeedbackSubject>> = a_2.i(
        a_2.h(
            11,
            api.getFeedbackSubjects(AppUser.current()?.accessToken?.token ?: "")
                .singleParseStatus()
        ).subscribeOn(Schedulers.io()),
        "api\n        .getFeedback\u2026dSchedulers.mainThread())"
    )

    /**
     * Uses a raw URL and no token or parsing. Because observeOn comes first, emitted ResponseBody
     * items are delivered on the main thread, while subscribeOn still starts the upstream on the
     * IO scheduler.
     */
    fun downloadFile(url: String): Observable<ResponseBody> =
        api.downloadMusicFile(url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    /**
     * The mapper runs after the a_2.h wrapper and before subscribeOn, so with the IO scheduler in
     * effect it runs on that thread.
     */
    fun getOffices(): Single<List<Office>> = a_2.i(
        a_2.h(
            18,
            api.getOffices(AppUser.current()?.accessToken?.token ?: "")
                .singleParseStatus()
        ).map(InfoRepositoryMapper(this, 2))
            .subscribeOn(Schedulers.io()),
        "api\n        .getOffices(\u2026dSchedulers.mainThread())"
    )

    /**
     * Follows the same order as getOffices, only with a different mapper instance.
     */
    fun getContacts(): Single<List<Contact>> = a_2.i(
        a_2.h(
            15,
            api.getContacts(AppUser.current()?.accessToken?.token ?: "")
                .singleParseStatus()
        ).map(InfoRepositoryMapper(this, 1))
            .subscribeOn(Schedulers.io()),
        "api\n        .getContacts\u2026dSchedulers.mainThread())"
    )

    /**
     * Passes a literal empty string to getBanners instead of the user token, and uses no a_2.h
     * step.
     */
    fun getBanners(): Single<List<BannerResponse>> = a_2.i(
        api.getBanners("")
            .singleParseStatus()
            .map(InfoRepositoryMapper(this, 5))
            .subscribeOn(Schedulers.io()),
        "api\n        .getBanners(\u2026dSchedulers.mainThread())"
    )

    /**
     * The mapper turns the parsed result into Unit, so subscribers learn only whether the request
     * succeeded.
     */
    fun getUnauthorizedInfoBlocks(): Single<Unit> = a_2.i(
        api.getUnauthorizedInfoBlocks()
            .singleParseStatus()
            .map(InfoRepositoryMapper(this, 0))
            .subscribeOn(Schedulers.io()),
        "api\n        .getUnauthor\u2026dSchedulers.mainThread())"
    )

    companion object {

        // Public entry points to the invite mapping lambdas.
        @JvmStatic
        fun toInviteInfo(json: JsonObject): InviteInfo {
            // Returns whatever getInviteInfoLambda31 gives for the same JsonObject.
            return getInviteInfoLambda31(json)
        }

        @JvmStatic
        fun toConfirmInviteTriple(json: JsonObject): Triple<Int, String, String> {
            // Passes the call straight to confirmInviteLambda33.
            return confirmInviteLambda33(json)
        }

        @JvmStatic
        fun toConfirmInviteJson(json: JsonObject): JsonObject {
            // Passes the call straight to confirmInviteLambda32 and returns a JsonObject, not a
            // Triple.
            return confirmInviteLambda32(json)
        }
    }
}

/*
 * Wraps the MobileApi auth calls as Rx Single and Completable streams. Each request passes through
 * the status and data-object extension steps, is mapped into a model by a companion parser, runs
 * on the io scheduler and delivers on the Android main thread. Login and user fetches also write
 * their results into AppUser, through storeLogin and storeUserData. Tokens are read from
 * AppUser.current(), and a missing token is sent as an empty string. The companion exposes
 * @JvmStatic wrappers over the private parsers and store functions.
 */
package com.dalnonor.intouch.network.repository

import android.provider.Settings

import com.google.gson.JsonObject
import com.dalnonor.intouch.App
import com.dalnonor.intouch.data.login.AccessToken
import com.dalnonor.intouch.data.login.Password
import com.dalnonor.intouch.data.user.UserData
import com.dalnonor.intouch.network.MobileApi
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.utils.extensions.completableStatus
import com.dalnonor.intouch.utils.extensions.formatPhoneForServer
import com.dalnonor.intouch.utils.extensions.singleParseDataObject
import com.dalnonor.intouch.utils.extensions.singleParseStatus

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class AuthRepository @Inject constructor(
    private val api: MobileApi
) : BaseRepository() {
    
    fun getUser(): Completable {
        // The token is read when getUser is called, not when the Completable is subscribed.
        val token: String? = AppUser.current()?.accessToken?.token

        // The UserData goes to storeUserData, and the caller sees only completion or an error.
        return getUserData(token)
            .doOnSuccess(storeUserData())
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * No schedulers are set here, so the caller picks the thread; a null token is sent as ""
     * rather than failing locally.
     */
    private fun getUserData(token: String?): Single<UserData> {
        return api.getUser(token ?: "")
            .singleParseStatus()
            .singleParseDataObject()
            .map { AuthRepository.parseUserData(it) }
    }

    fun isUserRegister(phone: String): Single<Boolean> {
        return api.isUserRegister(phone.formatPhoneForServer())
            .singleParseStatus()
            .singleParseDataObject()
            .map { parseIsUserRegistered(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
    
    /**
     * The parsed token feeds a second request for user data. AppUser is updated only after that
     * request succeeds, so a failed user fetch leaves no stored login and errors the Completable.
     */
    fun login(login: String, password: String, type: String): Completable {
        return api.login(login.formatPhoneForServer(), password, type)
            .singleParseStatus()
            .singleParseDataObject()
            .map { parseAccessToken(it) }
            .flatMap { loginThenLoadUser(this, login, it) }
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
    
    /**
     * The default is evaluated on each call, so the current user's token is used unless one is
     * passed.
     */
    fun logout(token: String? = AppUser.current()?.accessToken?.token): Single<JsonObject> {
        // ANDROID_ID is read on the calling thread, before subscription.
        val androidId = Settings.Secure.getString(App.shared.contentResolver, Settings.Secure.ANDROID_ID)
        return api.logout(token ?: "", androidId)
            .singleParseStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun sendOtp(phone: String): Single<Password> {
        return api.sendOtp(phone.formatPhoneForServer())
            .singleParseStatus()
            .singleParseDataObject()
            .map { parsePassword(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun setPassword(password: String): Completable {
        val token: String = AppUser.current()?.accessToken?.token ?: ""
        return api.setPassword(token, password)
            .completableStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        private fun loginThenLoadUser(
            repository: AuthRepository,
            login: String,
            token: AccessToken
        ): SingleSource<UserData> {
            return repository.getUserData(token.token)
                .doOnSuccess(storeLogin(login, token))
        }

        /**
         * A missing "is_register" field yields false.
         */
        private fun parseIsUserRegistered(it: JsonObject): Boolean {
            return it.getAsJsonPrimitive("is_register")?.asBoolean ?: false
        }

        /**
         * Missing fields fall back to "" and 0L, so {"token":"x"} gives token "x" with expire 0.
         */
        private fun parseAccessToken(it: JsonObject): AccessToken {
            return AccessToken(
                token = it.getAsJsonPrimitive("token")?.asString.orEmpty(),
                expire = it.getAsJsonPrimitive("expire")?.asLong ?: 0L
            )
        }

        /**
         * Returns a consumer so it can be passed straight to doOnSuccess.
         */
        private fun storeLogin(
            login: String,
            token: AccessToken
        ): (UserData) -> Unit {
            return { data ->
                AppUser.shared.login(login, token, data)
            }
        }

        private fun storeUserData(): (UserData) -> Unit {
            return { data ->
                AppUser.shared.editUserData(data)
                // This is set after editUserData, so it becomes true only once the data is
                // written.
                AppUser.isUserLoaded = true
            }
        }

        /**
         * runCatching turns a non-primitive "password" value into a null password, while a missing
         * field gives "", so the two cases differ.
         */
        private fun parsePassword(object_: JsonObject): Password {
            return Password(
                password = object_
                    .runCatching { getAsJsonPrimitive("password")?.asString.orEmpty() }
                    .getOrNull()
            )
        }


        /**
         * Absent fields fall back to 0, false or "". Only email is wrapped in runCatching, so a
         * bad email becomes "", but the same problem in another field throws and fails the Single.
         */
        private fun parseUserData(it: JsonObject): UserData {
            return UserData(
                id = it.getAsJsonPrimitive("id")?.asInt ?: 0,
                name = it.getAsJsonPrimitive("full_name")?.asString.orEmpty(),
                subsId = it.getAsJsonPrimitive("subs_id")?.asString.orEmpty(),
                isPasswordSet = it.getAsJsonPrimitive("is_set_password")?.asBoolean ?: false,
                login = it.getAsJsonPrimitive("msisdn")?.asString.orEmpty(),
                email = it.runCatching { getAsJsonPrimitive("email")?.asString }.getOrNull().orEmpty(),
                status = it.getAsJsonPrimitive("status")?.asString.orEmpty(),
                statusText = it.getAsJsonPrimitive("status_text")?.asString.orEmpty(),
                statusTitle = it.getAsJsonPrimitive("status_title")?.asString.orEmpty()
            )
        }

        // Entry points of the app.dispatch mappers and consumers
        @JvmStatic
        fun loadUserAfterLogin(repository: AuthRepository, login: String, token: AccessToken) = loginThenLoadUser(repository, login, token)

        @JvmStatic
        fun toRegisteredFlag(json: JsonObject): Boolean = parseIsUserRegistered(json)

        @JvmStatic
        fun toAccessToken(json: JsonObject): AccessToken = parseAccessToken(json)

        @JvmStatic
        fun toPassword(json: JsonObject): Password = parsePassword(json)

        @JvmStatic
        fun toUserData(json: JsonObject): UserData = parseUserData(json)

        /**
         * Builds the consumer and applies it at once, so isUserLoaded is set immediately.
         */
        @JvmStatic
        fun saveUserData(data: UserData) = storeUserData()(data)

        /**
         * This overloads the private two-argument storeLogin by arity and runs the store right
         * away with the given data.
         */
        @JvmStatic
        fun storeLogin(login: String, token: AccessToken, data: UserData) = storeLogin(login, token)(data)
    }
}

/*
 * Wraps calls to the mobile API for the signed-in account and turns the replies into app data
 * types. Most methods read the access token from AppUser.current() when the method is called, not
 * when the result is subscribed to, and send an empty string if there is no user or token. Most
 * replies then pass through singleParseStatus, and where a data object is expected,
 * singleParseDataObject, before being mapped. The only state these methods share is the current
 * user that AppUser provides.
 */
package com.dalnonor.intouch.network.repository

import android.content.Context
import com.dalnonor.intouch.data.AppGift
import com.dalnonor.intouch.data.BeautifulNumber
import com.dalnonor.intouch.data.BeautifulNumberCategory
import com.dalnonor.intouch.data.Consumable
import com.dalnonor.intouch.data.PaymentDateSum
import com.dalnonor.intouch.data.Rate
import com.dalnonor.intouch.data.VerifiedEmail
import com.dalnonor.intouch.data.stories.Offer
import com.dalnonor.intouch.data.user.User
import com.dalnonor.intouch.network.MobileApi
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.utils.extensions.completableStatus
import com.dalnonor.intouch.utils.extensions.singleParseDataObject
import com.dalnonor.intouch.utils.extensions.singleParseStatus
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit

// Calls the mobile API for account, number, rate, consumable, offer and payment data.
// Each request runs on the IO scheduler and is observed on the main thread.
class UserRepository(
    retrofit: Retrofit,
    private val api: MobileApi,
    context: Context
) : BaseRepository(retrofit, context) {

    fun getCurrentRate(): Single<Rate> {
        val user = AppUser.current()
        // The token is captured here, so a stream built before sign-in keeps the empty token even
        // if it is subscribed to later.
        val token = user?.accessToken?.token ?: ""
        return api.getCurrentRate(token)
            .singleParseStatus()
            .singleParseDataObject()
            .map { it.toRate() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getAvailableRates(): Single<List<Rate>> {
        val user = AppUser.current()
        val token = user?.accessToken?.token ?: ""
        // This reply skips singleParseDataObject; the whole reply is wrapped in ProductList before
        // conversion.
        return api.getRates(token)
            .singleParseStatus()
            .map { ProductList(it)
                .toRates().filter { rate -> !rate.isRecommendedByServer } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun changeRate(id: String): Completable {
        val user = AppUser.current()
        val token = user?.accessToken?.token ?: ""

        // Uses completableStatus directly, so no data object is read and only the status decides
        // success or failure.
        return api.changeRate(token, id).completableStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getPaymentDateSum(): Single<PaymentDateSum> {
        val user = AppUser.current()
        val token = user?.accessToken?.token ?: ""
        return api.getPaymentDateSum(token)
            .singleParseStatus()
            .singleParseDataObject()
            .map { it.toPaymentDateSum() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getConsumable(): Single<Consumable> {
        val user = AppUser.current()
        val token = user?.accessToken?.token ?: ""
        return api.getConsumable(token)
            .singleParseStatus()
            .singleParseDataObject()
            .map { it.toConsumable() }
            .map { it.copy(avatarUrl = AppUser.current()?.info?.avatarUrl) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same as getConsumable, but the token and the avatar both come from the given user. A null
     * user sends an empty token and leaves avatarUrl null.
     */
    fun getConsumableForUser(user: User?): Single<Consumable> {
        val token = user?.accessToken?.token ?: ""
        return api.getConsumable(token)
            .singleParseStatus()
            .singleParseDataObject()
            .map { it.toConsumable() }
            .map { it.copy(avatarUrl = user?.info?.avatarUrl) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun updateUser(email: String): Completable {
        val user = AppUser.current()
        val token = user?.accessToken?.token ?: ""

        return api.updateUser(token, email)
            .singleParseStatus()
            .singleParseDataObject()
            .map { it.toTypedString() }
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

        return api.getBeautifulNumbers(token, page, search, category)
            .singleParseStatus()
            .singleParseDataObject()
            .map {
                // A missing categories or numbers list becomes an empty list instead of an error.
                val categories = it.categories?.map { beautifulCategoryDto -> beautifulCategoryDto.toBeautifulNumberCategory() } ?: emptyList()
                val numbers = it.numbers?.map { beautifulNumberDto -> beautifulNumberDto.toBeautifulNumber() } ?: emptyList()
                // A missing total becomes 0, so a reply with no lists and no total yields
                // Triple(empty, empty, 0).
                Triple(categories, numbers, it.total?.toInt() ?: 0)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getAppGift(): Single<AppGift> {
        // Takes its token from currentToken() rather than the inline lookup, and it skips
        // singleParseStatus before the data is parsed.
        return api.getAppGift(currentToken())
            .singleParseDataObject()
            .map { AppGift(it.title, it.imageUrl, it.shortDescription, it.url) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun changePassword(currentPassword: String, newPassword: String): Completable {
        val user = AppUser.current()
        val token = user?.accessToken?.token ?: ""

        return api.changePassword(token, currentPassword, newPassword)
            .singleParseStatus()
            .singleParseDataObject()
            .map { it.toTypedString() }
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

        // The email and both dates are passed to the API as given, with no check or formatting
        // here.
        return api.orderHistory(token, email, startDate, endDate)
            .completableStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun isEmailVerified(email: String): Single<VerifiedEmail> {
        val user = AppUser.current()
        val token = user?.accessToken?.token ?: ""
        return api.getVerifiedStatus(token, email)
            .singleParseStatus()
            .singleParseDataObject()
            .map { it.toVerifiedEmail() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getOffers(): Single<List<Offer>> {
        // No access token is sent for this request.
        return api.getOffers()
            .singleParseStatus()
            .map { it.offers?.let { offersDto -> OfferList(offersDto).toOffers() } ?: emptyList() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

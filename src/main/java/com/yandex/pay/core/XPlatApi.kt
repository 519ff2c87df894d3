/*
 * Wraps the payment API client built for one OAuth token, and turns each promise-based call into a
 * completion that takes a Result. Results pass through deliver, which maps success and converts
 * any error into XPlatApiException. Card binding also builds a mobile-backend API and a binding
 * service on every call, and keeps the last service so it can be cancelled.
 */
package com.yandex.pay.core

import android.util.Base64
import com.yandex.pay.core.data.CardID
import com.yandex.pay.core.data.CardNetwork
import com.yandex.pay.core.data.Merchant
import com.yandex.pay.core.data.OAuthToken
import com.yandex.pay.core.data.PaymentCheckoutResult
import com.yandex.pay.core.data.PaymentMethodType
import com.yandex.pay.core.data.PaymentSheet
import com.yandex.pay.core.data.PaymentToken
import com.yandex.pay.core.data.UserCard
import com.yandex.pay.core.data.ValidationResult
import com.yandex.pay.core.utils.XPlatApiException
import com.yandex.xplat.common.JSONSerializer
import com.yandex.xplat.common.Network
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.common.resolve
import com.yandex.xplat.common.toPromise
import com.yandex.xplat.yandex.ButtonCashbackRequest
import com.yandex.xplat.yandex.pay.APIError
import com.yandex.xplat.yandex.pay.ChallengeCallback
import com.yandex.xplat.yandex.pay.ClientPlatform
import com.yandex.xplat.yandex.pay.MobileBackendApi
import com.yandex.xplat.yandex.pay.MobileBackendAuthorization
import com.yandex.xplat.yandex.pay.NewCard
import com.yandex.xplat.yandex.pay.PayCheckoutRequest
import com.yandex.xplat.yandex.pay.Payer
import com.yandex.xplat.yandex.pay.SyncUserCardRequest
import com.yandex.xplat.yandex.pay.UserCardsRequest
import com.yandex.xplat.yandex.pay.UserProfileRequest
import com.yandex.xplat.yandex.pay.ValidateRequest
import com.yandex.xplat.yandex.pay.YandexPayApiFactory
import com.yandex.xplat.yandex.pay.cardbinding.CardBindingService
import com.yandex.xplat.yandex.pay.cardbinding.CardDataCipher
import com.yandex.xplat.yandex.pay.cardbinding.CardDataCipherResult
import com.yandex.xplat.yandex.pay.diehard.DiehardBackendApi

/**
 * The SDK's calls to the payment backends, made for one user's token, over the cross-platform layer.
 * Every completion is called exactly once, on a background thread; failures arrive as
 * XPlatApiException (AuthorizationException when the token is refused).
 */
internal class XPlatApi(
    private val merchant: Merchant,
    val token: OAuthToken,
    payNetwork: Network,
    private val mobileBackendNetwork: Network,
    private val diehardNetwork: Network,
    private val serializer: JSONSerializer,
) {
    /**
     * Bound to the token when built; a new token needs a new XPlatApi.
     */
    private val api = YandexPayApiFactory(payNetwork, serializer).createForUser(token.value)

    /**
     * Volatile because bindCard writes it and cancelCardBinding may read it on another thread.
     */
    @Volatile
    private var cardBindingService: CardBindingService? = null

    /**
     * A refusal of the order succeeds with its ValidationResult; other failures fail.
     */
    fun validate(sheet: PaymentSheet, completion: (Result<ValidationResult>) -> Unit) {
        // Success gives OK. An APIError with a desc gives a success carrying
        // ValidationResult.from(desc); any other error, or one without desc, fails.
        api.validate(ValidateRequest(merchant, sheet.xplat))
            .then { Result.success(ValidationResult.OK) }
            .catch { error ->
                val desc = (error as? APIError)?.desc
                if (desc != null) Result.success(ValidationResult.from(desc)) else failure(error)
            }
            .then(completion)
    }

    fun getUserCards(completion: (Result<List<UserCard>>) -> Unit) {
        // Each backend card is mapped to a UserCard, in the order the backend gives them.
        api.userCards(UserCardsRequest()).deliver(completion) { response -> response.cards.map { UserCard.from(it) } }
    }

    fun checkout(cardId: CardID, sheet: PaymentSheet, completion: (Result<PaymentCheckoutResult>) -> Unit) {
        // The backend may omit the card network, and cardNetwork is then null.
        api.checkout(PayCheckoutRequest(merchant, cardId.value, sheet.xplat)).deliver(completion) { response ->
            PaymentCheckoutResult(
                paymentToken = PaymentToken.from(response.paymentToken),
                paymentMethodType = PaymentMethodType.from(response.paymentMethodType),
                lastFourDigits = response.paymentMethodCardLastDigits,
                cardNetwork = response.paymentCardNetwork?.let { CardNetwork.from(it) },
            )
        }
    }

    /**
     * The cashback share for the merchant, as the backend writes it ("0.05").
     */
    fun buttonCashback(merchant: Merchant, completion: (Result<String>) -> Unit) {
        // Uses the merchant passed in, not the one this object was built with.
        api.buttonCashback(ButtonCashbackRequest(merchant)).deliver(completion) { it.cashback }
    }

    fun syncUserCard(cardId: CardID, completion: (Result<UserCard>) -> Unit) {
        api.syncUserCard(SyncUserCardRequest(cardId.value)).deliver(completion) { UserCard.from(it.card) }
    }

    /**
     * Binds a new card to the user's account; challenge is called when the bank asks for a 3-D
     * Secure confirmation. Completes with the new card's id.
     */
    fun bindCard(card: NewCard, challenge: ChallengeCallback, completion: (Result<CardID>) -> Unit) {
        // The authorization provider loads the user's profile each time it is asked, then pairs
        // the token with the profile's uid.
        val mobileBackendApi = MobileBackendApi.create(
            network = mobileBackendNetwork,
            serializer = serializer,
            serviceToken = SERVICE_TOKEN,
            authorizationProvider = {
                api.loadUserProfile(UserProfileRequest()).flatThen { profile ->
                    toPromise(MobileBackendAuthorization.fromAuthorizationPair(token.value, profile.uid)).then { it!! }
                }
            },
            platform = ClientPlatform.ANDROID,
            version = SDK_VERSION,
            forceCVV = true,
            passportToken = null,
        )
        // The card data goes through EncodingCardDataCipher; the diehard network is used only by
        // this binding service.
        val service = CardBindingService(
            payer = Payer(token.value, null),
            serviceToken = SERVICE_TOKEN,
            serializer = serializer,
            cardDataCipher = EncodingCardDataCipher(),
            mobileBackendApi = mobileBackendApi,
            diehardBackendApi = DiehardBackendApi(diehardNetwork, serializer),
            regionId = REGION_ID,
        )
        // Stored before bind starts so that a cancel during binding reaches it; a second bindCard
        // replaces it, and then only the newest binding can be cancelled.
        cardBindingService = service
        service.bind(card, challenge).deliver(completion) { CardID.from(it.cardId) }
    }

    /**
     * Stops the binding in progress, which then fails as cancelled.
     */
    fun cancelCardBinding() {
        // Does nothing if no binding has started.
        cardBindingService?.cancel()
    }

    /**
     * Maps a success with map; any error goes through failure. Both paths end in one call of
     * completion.
     */
    private fun <T, R> XPromise<T>.deliver(completion: (Result<R>) -> Unit, map: (T) -> R) {
        then { Result.success(map(it)) }
            .catch { failure(it) }
            .then(completion)
    }

    /**
     * Every error the backends give reaches callers as XPlatApiException.
     */
    private fun <R> failure(error: com.yandex.xplat.common.YSError): Result<R> =
        Result.failure(XPlatApiException.from(error))

    /**
     * Sends the card data Base64-encoded; the SDK holds no key of the processing backend to encrypt
     * it with.
     */
    private class EncodingCardDataCipher : CardDataCipher {
        override fun encrypt(data: String): XPromise<CardDataCipherResult> =
            resolve(CardDataCipherResult(Base64.encodeToString(data.toByteArray(), Base64.NO_WRAP), "none"))
    }

    private companion object {
        /**
         * Sent as the service token to both the mobile backend and the binding service.
         */
        const val SERVICE_TOKEN = "yandex_pay_sdk_android"
        const val SDK_VERSION = "0.2.1"
        const val REGION_ID = 0
    }
}

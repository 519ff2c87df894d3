/*
 * Binds a new payment card through an asynchronous chain of steps. The card fields are serialized
 * to JSON and encrypted by the injected cipher, and the ciphertext is sent as a new binding
 * request. The resulting binding id is verified, and the binding payment's status is then polled
 * until the challenge handler accepts a response. Each stage after encryption checks the shared
 * cancellation token first. bind must run before cancel or isCancelled can have any effect,
 * because bind creates that token.
 */
package com.yandex.xplat.yandex.pay.cardbinding

import com.yandex.xplat.common.JSONSerializer
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.common.Log
import com.yandex.xplat.common.reject
import com.yandex.xplat.yandex.pay.CardBindingServiceError
import com.yandex.xplat.yandex.pay.ChallengeCallback
import com.yandex.xplat.yandex.pay.CheckPaymentPollingConfig
import com.yandex.xplat.yandex.pay.CheckPaymentRequest
import com.yandex.xplat.yandex.pay.MobileBackendApi
import com.yandex.xplat.yandex.pay.NewCard
import com.yandex.xplat.yandex.pay.NewCardBindingRequest
import com.yandex.xplat.yandex.pay.NewCardBindingResponse
import com.yandex.xplat.yandex.pay.Payer
import com.yandex.xplat.yandex.pay.VerifyBindingRequest
import com.yandex.xplat.yandex.pay.VerifyBindingResponse
import com.yandex.xplat.yandex.pay.YandexPayAnalytics
import com.yandex.xplat.yandex.pay.diehard.DiehardBackendApi
import com.yandex.xplat.yandex.pay.polling.CancellationToken
import com.yandex.xplat.yandex.pay.polling.CheckBindingPaymentPolling
import com.yandex.xplat.yandex.pay.polling.CheckBindingPaymentPollingHandler
import com.yandex.xplat.yandex.pay.polling.PollingFixedIntervalStrategy
import com.yandex.xplat.yandex.pay.polling.PollingOptions
import com.yandex.xplat.yandex.pay.polling.startPolling

class CardBindingService(
  private val payer: Payer,
  private val serviceToken: String,
  private val serializer: JSONSerializer,
  private val cardDataCipher: CardDataCipher,
  private val mobileBackendApi: MobileBackendApi,
  private val diehardBackendApi: DiehardBackendApi,
  private val regionId: Int,
  private val pollingConfig: CheckPaymentPollingConfig = CheckPaymentPollingConfig.defaultConfig()
) {
  /**
   * Stays null until the first bind, and each later bind replaces it.
   */
  private var cancellationToken: CancellationToken? = null

  /**
   * A missing OAuth token or a serialization error rejects at once, before the cipher is called.
   * Each flatThen stage starts only after the previous promise resolves, and any rejection skips
   * the remaining stages.
   */
  private fun innerBind(card: NewCard, callback: ChallengeCallback): XPromise<CardBindingInfo> {
    if (payer.oauthToken == null) {
      return reject(CardBindingServiceError.emptyOAuthToken())
    }

    val serializedCard = serializeCard(card)
    if (serializedCard.isError()) {
        return reject(serializedCard.getError())
    }

    return cardDataCipher.encrypt(serializedCard.getValue())
        .flatThen { cardDataCipherResult ->
            newCardBinding(payer.oauthToken, cardDataCipherResult)
        }
        .flatThen { cardBinding ->
            verifyBinding(cardBinding)
        }
        .flatThen { bindingVerification ->
            startPollingCardBindingInfo(bindingVerification, callback)
        }
  }

  /**
   * The request combines the service token, the region and both fields of the cipher result. A
   * cancellation requested during encryption is caught here, before any network call.
   */
  private fun newCardBinding(oAuthToken: String?, cardDataCipher: CardDataCipherResult): XPromise<NewCardBindingResponse> {
    if (isCancelled()) {
      return reject(CardBindingServiceError.cancelled())
    }

    val request = NewCardBindingRequest(
      oAuthToken,
      serviceToken,
      cardDataCipher.hashAlgorithm,
      cardDataCipher.dataEncryptedBase64,
      regionId
    )

    return YandexPayAnalytics.events.bindNewCardBinding().traceExecution(
      diehardBackendApi.newCardBinding(request)
    )
  }

  /**
   * The cancellation token given to the polling options is the same one that cancel flags, so a
   * cancel can also end polling that has already started.
   */
  private fun performPolling(purchaseToken: String, pollingHandler: CheckBindingPaymentPolling): XPromise<CardBindingInfo> {
    if (isCancelled()) {
      return reject(CardBindingServiceError.cancelled())
    }

    val pollingOptions = PollingOptions(
      null,
      PollingFixedIntervalStrategy(pollingConfig.intervalMs),
      pollingConfig.timeoutMs,
      cancellationToken
    )

    // Each poll sends the purchase token again, and the handler judges each response. A response
    // with cardId "42" yields the card id "card-x42".
    return startPolling(
      { diehardBackendApi.checkBindingPayment(CheckPaymentRequest(purchaseToken)) },
      { response -> pollingHandler.checkResponse(response) },
      pollingOptions
    ).then { response ->
      CardBindingInfo("card-x" + response.cardId)
    }.flatCatch { error ->
      Log.error("Check status polling failed: " + error.message)
      // A cancelled polling is reported as a cancelled binding
      val resultError = if (error.message == "Polling cancelled") {
        CardBindingServiceError.cancelled()
      } else {
        error
      }
      // The error is still rejected after logging, so the caller of bind receives either a
      // cancelled error or the original polling error.
      reject(resultError)
    }
  }

  /**
   * Builds a flat JSON object from the four card fields. A serializer failure comes back as an
   * error Result, which innerBind turns into a rejection.
   */
  private fun serializeCard(card: NewCard): Result<String> {
    val cardJson = MapJSONItem()
        .putString("cvn", card.cvn)
        .putString("card_number", card.cardNumber)
        .putString("expiration_year", card.expirationYear)
        .putString("expiration_month", card.expirationMonth)
    val serialized = serializer.serialize(cardJson)

    return serialized
  }

  /**
   * Reaching this method means verification resolved, which is why the verify-completed event is
   * reported before polling starts.
   */
  private fun startPollingCardBindingInfo(bindingVerification: VerifyBindingResponse, callback: ChallengeCallback): XPromise<CardBindingInfo> {
    if (isCancelled()) {
      return reject(CardBindingServiceError.cancelled())
    }

    YandexPayAnalytics.events.bindNewCardVerifyCompleted().report()

    val pollingHandler = CheckBindingPaymentPollingHandler(callback)
    return YandexPayAnalytics.events.bindNewCardPollingStatus().traceExecution(performPolling(
      bindingVerification.purchaseToken,
      pollingHandler
    ))
  }

  /**
   * Reaching this method means newCardBinding resolved, so its completed event is reported here.
   * Only the bindingId is carried into verification.
   */
  private fun verifyBinding(cardBinding: NewCardBindingResponse): XPromise<VerifyBindingResponse> {
    if (isCancelled()) {
      return reject(CardBindingServiceError.cancelled())
    }

    YandexPayAnalytics.events.bindNewCardBindingCompleted().report()

    val request = VerifyBindingRequest(cardBinding.bindingId)
    return YandexPayAnalytics.events.bindNewCardVerify().traceExecution(mobileBackendApi.verifyBinding(request))
  }

  /**
   * A fresh token is created before the chain starts, so a cancel made before this call does not
   * affect the new binding.
   */
  fun bind(card: NewCard, callback: ChallengeCallback): XPromise<CardBindingInfo> {
    cancellationToken = CancellationToken()

    return YandexPayAnalytics.events.bindNewCard().traceExecution(
      innerBind(card, callback)
    )
  }

  /**
   * Only flags the token and interrupts no request already in flight. The next cancellation check
   * or the polling loop acts on the flag.
   */
  fun cancel() {
    val cancellationToken = this.cancellationToken
    if (cancellationToken != null) {
      cancellationToken.cancel()
    }
  }

  /**
   * Returns false before the first bind and until the latest token is cancelled.
   */
  fun isCancelled(): Boolean {
    val cancellationToken = this.cancellationToken
    return cancellationToken != null && cancellationToken.isCancelled
  }
}

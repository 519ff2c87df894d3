/*
 * Runs every payment backend call through the same pipeline. The request is sent raw through the
 * injected Network. The raw response goes to ResponseProcessor.extractResponse along with a label
 * and the response type's fromJSONItem parser. The resulting promise is passed to the matching
 * YandexPayAnalytics event's traceExecution, and that call's promise is returned. The class keeps
 * no state between calls beyond its two constructor dependencies, so the methods can be called in
 * any order.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.Network
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.yandex.ButtonCashbackRequest

open class YandexPayApi(private val network: Network, private val responseProcessor: ResponseProcessor) {
    /**
     * extractResponse is chained with flatThen on executeRaw's promise, so parsing starts only
     * after a raw response has been delivered.
     */
    open fun validate(request: ValidateRequest): XPromise<ValidateResponse> {
        return YandexPayAnalytics.events.validate().traceExecution(
                network.executeRaw(request).flatThen { response -> responseProcessor.extractResponse("Validate", response, ValidateResponse.Companion::fromJSONItem) }
        )
    }

    open fun buttonCashback(request: ButtonCashbackRequest): XPromise<ButtonCashbackResponse> {
        return YandexPayAnalytics.events.buttonCashback().traceExecution(
                network.executeRaw(request).flatThen { response -> responseProcessor.extractResponse("ButtonCashback", response, ButtonCashbackResponse.Companion::fromJSONItem) }
        )
    }

    open fun isReadyToPay(request: IsReadyToPayRequest): XPromise<IsReadyToPayResponse> {
        return YandexPayAnalytics.events.isReadyToPay().traceExecution(
                network.executeRaw(request).flatThen { response -> responseProcessor.extractResponse("IsReadyToPay", response, IsReadyToPayResponse.Companion::fromJSONItem) }
        )
    }

    open fun checkout(request: PayCheckoutRequest): XPromise<PayCheckoutResponse> {
        // The label given to extractResponse does not have to match the analytics event name:
        // checkout traces payCheckout but labels the response "Checkout".
        return YandexPayAnalytics.events.payCheckout().traceExecution(
                network.executeRaw(request).flatThen { response -> responseProcessor.extractResponse("Checkout", response, PayCheckoutResponse.Companion::fromJSONItem) }
        )
    }

    open fun loadUserProfile(request: UserProfileRequest): XPromise<UserProfileResponse> {
        return YandexPayAnalytics.events.loadUserProfile().traceExecution(
                network.executeRaw(request).flatThen { response -> responseProcessor.extractResponse("UserProfile", response, UserProfileResponse.Companion::fromJSONItem) }
        )
    }

    open fun userCards(request: UserCardsRequest): XPromise<UserCardsResponse> {
        return YandexPayAnalytics.events.userCards().traceExecution(
                network.executeRaw(request).flatThen { response -> responseProcessor.extractResponse("UserCards", response, UserCardsResponse.Companion::fromJSONItem) }
        )
    }

    /**
     * Being internal, syncUserCard can only be called from the same module, unlike the other
     * public open methods.
     */
    internal open fun syncUserCard(request: SyncUserCardRequest): XPromise<SyncUserCardResponse> {
        return YandexPayAnalytics.events.syncUserCard().traceExecution(
                network.executeRaw(request).flatThen { response -> responseProcessor.extractResponse("SyncUserCard", response, SyncUserCardResponse.Companion::fromJSONItem) }
        )
    }
}

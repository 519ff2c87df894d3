/*
 * Factory of analytics events, one per backend call and one per stage of new-card binding; every
 * event name is passed to YandexPayAnalytics.buildEvent.
 */
package com.yandex.xplat.yandex.pay

import generated.EventusEvent

/**
 * One Eventus event per backend operation; each call makes a new event with a new id.
 */
open class YandexPayAnalyticsEvents {
    /**
     * The methods are open, so a subclass can return other events.
     */
    open fun validate(): EventusEvent = YandexPayAnalytics.buildEvent("validate")
    open fun buttonCashback(): EventusEvent = YandexPayAnalytics.buildEvent("button_cashback")
    open fun isReadyToPay(): EventusEvent = YandexPayAnalytics.buildEvent("is_ready_to_pay")
    open fun payCheckout(): EventusEvent = YandexPayAnalytics.buildEvent("pay_checkout")
    open fun loadUserProfile(): EventusEvent = YandexPayAnalytics.buildEvent("load_user_profile")
    open fun userCards(): EventusEvent = YandexPayAnalytics.buildEvent("user_cards")
    open fun syncUserCard(): EventusEvent = YandexPayAnalytics.buildEvent("sync_user_card")
    /**
     * Card binding stages in order: the whole bind, the binding request and its completion,
     * verification and its completion, and each status poll.
     */
    open fun bindNewCard(): EventusEvent = YandexPayAnalytics.buildEvent("bind_new_card")
    open fun bindNewCardBinding(): EventusEvent = YandexPayAnalytics.buildEvent("bind_new_card_binding")
    open fun bindNewCardBindingCompleted(): EventusEvent = YandexPayAnalytics.buildEvent("bind_new_card_binding_completed")
    open fun bindNewCardVerify(): EventusEvent = YandexPayAnalytics.buildEvent("bind_new_card_verify")
    open fun bindNewCardVerifyCompleted(): EventusEvent = YandexPayAnalytics.buildEvent("bind_new_card_verify_completed")
    /**
     * These strings are the event names that get reported, so changing one changes what the
     * recorded data is called.
     */
    open fun bindNewCardPollingStatus(): EventusEvent = YandexPayAnalytics.buildEvent("bind_new_card_polling_status")
}

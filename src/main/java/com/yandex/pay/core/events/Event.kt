/*
 * Defines the closed set of analytics events the payment flow can emit. Each event pairs a
 * snake_case event name with a map of string parameters and a human-readable description. Events
 * without data are singleton objects. Events that carry data are classes that turn their
 * constructor arguments into string parameters when built, so each instance is ready to report as
 * is. A nested sealed class groups the two outcomes of showing the cashback card under one shared
 * event name.
 */
package com.yandex.pay.core.events

import com.yandex.pay.core.models.metrica.MetricaYPayButtonTheme
import com.yandex.pay.core.models.metrica.MetricaYPayButtonType
import com.yandex.pay.core.models.metrica.MetricaYandexPayButtonSizeRange

/**
 * All parameter values are strings, so subclasses convert their own booleans, numbers and
 * throwables; events that pass no parameters get the empty map default. Because the class is
 * sealed, a when over Event can be checked for exhaustiveness.
 */
internal sealed class Event(
    val name: String,
    val additionalParams: Map<String, String> = emptyMap(),
    val description: String
) {

    object StartSession : Event(
        name = "start_session",
        description = "Платежная сессия запущена"
    )

    object CloseSession : Event(
        name = "close_session",
        description = "Платежная сессия завершена"
    )

    object ReadyToPaySuccess : Event(
        name = "ready_to_pay_success",
        description = "Запрос 'isReadyToPay' успешно выполнен"
    )

    object ReadyToPayFailure : Event(
        name = "ready_to_pay_failure",
        description = "Запрос 'isReadyToPay' вернул ошибку"
    )

    object PaySuccess : Event(
        name = "pay_success",
        description = "Платеж прошел успешно"
    )

    object PayCancel : Event(
        name = "pay_cancel",
        description = "Платеж отменен"
    )

    /**
     * The failure text is carried under the error_message key, so each failure needs its own
     * instance rather than a shared object.
     */
    class PayFailure(message: String) : Event(
        name = "pay_failure",
        additionalParams = mapOf("error_message" to message),
        description = "Платеж завершен с ошибкой"
    )

    /**
     * Records the value property of each given model rather than the model itself, which keeps the
     * map String to String.
     */
    class PayButtonShown(
        theme: MetricaYPayButtonTheme,
        size: MetricaYandexPayButtonSizeRange
    ) : Event(
        name = "pay_button_shown",
        additionalParams = mapOf(
            "theme" to theme.value,
            "size" to size.value
        ),
        description = "Кнопка показана пользователю"
    )

    /**
     * Uses the same theme and size keys as PayButtonShown plus the button type, so the two events
     * can be compared on those keys.
     */
    class PayButtonPersonalizationFinished(
        theme: MetricaYPayButtonTheme,
        size: MetricaYandexPayButtonSizeRange,
        type: MetricaYPayButtonType
    ) : Event(
        name = "pay_button_personalization_finished",
        additionalParams = mapOf(
            "theme" to theme.value,
            "size" to size.value,
            "type" to type.value
        ),
        description = "Кнопка завершила персонализацию"
    )

    object PayClassicButtonTapped : Event(
        name = "pay_classic_button_click",
        description = "Клик по кнопке 'Yandex Pay Classic'"
    )

    /**
     * A null error reports result as success. Otherwise the string template embeds the message: a
     * throwable with message timeout gives error: timeout, and one whose message is null gives
     * error: null.
     */
    class PayButtonUserCardsUpdated(
        error: Throwable?
    ) : Event(
        name = "pay_button_user_cards_updated",
        additionalParams = mapOf(
            "result" to if (error != null)
                "error: ${error.message}" else "success"
        ),
        description = "Платежные карты пользователя обновлены"
    )

    class PayButtonUserAvatarUpdated(hasAvatar: Boolean) : Event(
        name = "pay_button_user_avatar_updated",
        additionalParams = mapOf("has_avatar" to hasAvatar.toString()),
        description = "Аватар пользователя обновлен"
    )

    object PayButtonTapped : Event(
        name = "pay_button_tapped",
        description = "Клик по кнопке 'Pay' на экране оплаты"
    )

    object CardSelectionTapped : Event(
        name = "card_selection_tapped",
        description = "Клик по кнопке выбора карты"
    )

    class CardSelected(newCard: Boolean) : Event(
        name = "card_selected",
        additionalParams = mapOf("new_card" to newCard.toString()),
        description = "Выбрана новая платежная карта"
    )

    object CardSelectionCancelled : Event(
        name = "card_selection_cancelled",
        description = "Отмена выбора новой карты"
    )

    object LicenseAgreementTapped : Event(
        name = "license_agreement_tapped",
        description = "Клик на 'License Agreement'"
    )

    object AuthorizationRequested : Event(
        name = "authorization_requested",
        description = "Запрос авторизации"
    )

    object UserChangeAttempt : Event(
        name = "user_change_attempt",
        description = "Переход на экран авторизации после тапа на аватар"
    )

    object AuthorizationHappenedGranted : Event(
        name = "authorization_happened_granted",
        description = "Авторизация прошла успешно"
    )

    object AuthorizationHappenedCancelled : Event(
        name = "authorization_happened_cancelled",
        description = "Авториазция отменена"
    )

    /**
     * The reported name card_binding_started differs from the class name. The flag is stored as
     * the string true or false.
     */
    class NewCardBindingStarted(
        fromCardsList: Boolean,
    ) : Event(
        name = "card_binding_started",
        additionalParams = mapOf("from_cards_list" to fromCardsList.toString()),
        description = "Пользователь нажал 'Добавить карту'"
    )

    object FetchCard : Event(
        name = "fetch_card",
        description = "Синхронизация платежной карты. Запрос 'syncUserCard'"
    )

    object FetchCardFinished : Event(
        name = "fetch_card_finished",
        description = "Завершение синхронизации платежной карты"
    )

    object NewCardBindingCancelled : Event(
        name = "card_binding_cancelled",
        description = "Отмена привязки новой карты"
    )

    object NewCardBindingComplete : Event(
        name = "card_binding_success",
        description = "Успешная привязка новой карты"
    )

    object NewCardBindingFailed : Event(
        name = "card_binding_failed",
        description = "Ошибка привязки новой карты"
    )

    object NewCardBinding3DSRequired : Event(
        name = "card_binding_3ds_required",
        description = "Запрос на 3DS авторизацию при привязке новой карты"
    )

    /**
     * Passes its arguments unchanged to Event. Both subclasses report under the same name, so only
     * the parameter keys (amount and is_visible versus error) tell a result apart from a failure.
     */
    sealed class CashBackCardShown(
        name: String,
        additionalParams: Map<String, String>,
        description: String
    ) : Event(
        name = name,
        additionalParams = additionalParams,
        description = description
    ) {

        // Both values pass through string templates, so amount 150 with isVisible false gives
        // amount to 150 and is_visible to false.
        class Success(
            amount: Int,
            isVisible: Boolean
        ) : CashBackCardShown(
            name = "cashback_card_shown",
            additionalParams = mapOf(
                "amount" to "$amount",
                "is_visible" to "$isVisible"
            ),
            description = "Плашка кешбека показана пользователю"
        )

        // A throwable with a null message is reported as an empty string, unlike
        // PayButtonUserCardsUpdated, which writes null in that case.
        class Error(error: Throwable) : CashBackCardShown(
            name = "cashback_card_shown",
            additionalParams = mapOf(
                "error" to (error.message ?: "")
            ),
            description = "Ошибка при выполнении запроса 'button-cashback'"
        )
    }
}

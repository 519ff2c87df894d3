/*
 * Connects the pay button to the repositories and to the shared YandexPayLib instance. It reads or
 * fetches the user profile, the cashback percent and the card list, then publishes avatar and
 * plus-points values on that instance and hands cards to CurrentCardChanger. It logs a metrica
 * event for each outcome. initializeAvatar assigns the stored avatar directly with value, while
 * the load methods work through repository callbacks and publish with postValue. onAttach and
 * onButtonClick only log events.
 */
package com.yandex.pay.core.presentation.ypaybutton

import com.yandex.pay.core.YandexPayLib
import com.yandex.pay.core.data.UserProfile
import com.yandex.pay.core.data.repository.CashbackRepository
import com.yandex.pay.core.data.repository.UserCardsRepository
import com.yandex.pay.core.data.repository.UserInfoRepository
import com.yandex.pay.core.data.resources.ResourceProvider
import com.yandex.pay.core.events.Event
import com.yandex.pay.core.events.YPayMetrica
import com.yandex.pay.core.models.metrica.toAnalytics
import com.yandex.pay.core.storage.CurrentCardChanger
import com.yandex.pay.core.ui.YandexPayButton
import com.yandex.pay.core.ui.views.presenters.AvatarPresenter
import com.yandex.pay.core.ui.views.ypaybutton.YandexPayButtonSizeRange
import com.yandex.pay.core.userprofile.UserInfoLoader

internal class YandexPayButtonFacade(
    private val resourceProvider: ResourceProvider,
    private val metrica: YPayMetrica,
    private val userInfoRepository: UserInfoRepository,
    private val userCardsRepository: UserCardsRepository,
    private val cashbackRepository: CashbackRepository,
    private val userInfoLoader: UserInfoLoader,
    private val currentCardChanger: CurrentCardChanger
) {

    /**
     * Resolved on each access, so the facade always writes to whatever YandexPayLib.instance
     * currently is.
     */
    private val yandexPayLib: YandexPayLib get() = YandexPayLib.instance

    fun initializeAvatar() {
        val fromStorage = userInfoLoader.loadFromStorage()
        // Only a Resolved stored profile sets the avatar; other profile states leave the current
        // value alone, and a Resolved profile without an image sets it to null.
        if (fromStorage is UserProfile.Resolved) {
            yandexPayLib.avatar.value = fromStorage.imageOrNull
        }
    }

    fun loadAvatar() {
        userInfoRepository.fetch { event ->
            if (event == AvatarPresenter.Payload.Loading) {
                // Loading payloads end the callback early.
                return@fetch
            }

            // Only Data payloads log and publish; any other payload kind is dropped without an
            // event.
            if (event is AvatarPresenter.Payload.Data) {
                metrica.log(Event.PayButtonUserAvatarUpdated(hasAvatar = event.profile.imageOrNull != null))
                yandexPayLib.avatar.postValue(event.profile.imageOrNull)
            }
        }
    }

    fun loadCashback() {
        // A zero percent is still posted to plusPoints but logged with isVisible false; a failure
        // only logs and keeps the previous plusPoints value.
        cashbackRepository.getButtonCashback { result ->
            result.onSuccess { percent ->
                metrica.log(Event.CashBackCardShown.Success(amount = percent, isVisible = percent > 0))
                yandexPayLib.plusPoints.postValue(percent)
            }
            result.onFailure { metrica.log(Event.CashBackCardShown.Error(it)) }
        }
    }

    fun loadUserCards() {
        userCardsRepository.getCards { result ->
            if (result.isSuccess) {
                metrica.log(Event.PayButtonUserCardsUpdated(error = null))
                currentCardChanger.change(result.getOrThrow())
            }
            // exceptionOrNull is non-null exactly when isSuccess is false, so each result logs one
            // event, and getOrThrow above cannot throw.
            result.exceptionOrNull()?.let {
                metrica.log(Event.PayButtonUserCardsUpdated(error = it))
            }
        }
    }

    fun onAttach(colorScheme: YandexPayButton.ColorScheme, sizeRange: YandexPayButtonSizeRange) {
        metrica.log(
            Event.PayButtonShown(
                theme = colorScheme.toAnalytics(resourceProvider),
                size = sizeRange.toAnalytics()
            )
        )
    }

    fun onButtonClick() {
        metrica.log(Event.PayClassicButtonTapped)
    }
}

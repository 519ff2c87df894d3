/*
 * Declares the card flow's actions: a fetch request and its two result forms, choosing a default
 * card, and binding a new card from start through an optional 3-D Secure step to completion,
 * failure or cancel.
 */
package com.yandex.pay.core.actions

import android.net.Uri
import com.yandex.pay.core.data.CardID
import com.yandex.pay.core.data.UserCard
import com.yandex.xplat.yandex.pay.NewCard

/**
 * Loading, choosing and binding the user's cards.
 */
internal sealed interface UserCardsAction : Action {
    class GetCards(val withValidation: Boolean) : UserCardsAction

    class CardsLoaded(val items: List<UserCard>) : UserCardsAction

    class CardsLoadedWithSelection(val items: List<UserCard>, val selected: Int) : UserCardsAction

    class SetDefault(val cardId: CardID) : UserCardsAction

    class StartNewCardBinding(val fromCardsList: Boolean) : UserCardsAction

    class BindCard(val card: NewCard) : UserCardsAction

    /**
     * Carries the page to open for the 3-D Secure check.
     */
    class Require3DS(val uri: Uri) : UserCardsAction

    class Hide3DS(val wasShown: Boolean, val success: Boolean) : UserCardsAction

    object FetchCard : UserCardsAction

    class FetchCardFinished(val card: UserCard) : UserCardsAction

    object CompleteCardBinding : UserCardsAction

    object FailCardBinding : UserCardsAction

    object CancelBinding : UserCardsAction
}

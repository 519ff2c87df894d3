package com.yandex.pay.core.middleware

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.UserCardsAction
import com.yandex.pay.core.data.CardID
import com.yandex.pay.core.data.UserCard
import com.yandex.pay.core.infra.Dispatch
import com.yandex.pay.core.infra.Middleware
import com.yandex.pay.core.infra.Next
import com.yandex.pay.core.state.AppState
import com.yandex.pay.core.storage.CurrentCardChanger

/**
 * Updates [CurrentCardChanger] instance with cards actions.
 *
 * When [UserCardsAction.CardsLoaded] action is dispatched, CurrentCardMiddleware asks
 * [CurrentCardChanger] for the current card and passes on a
 * [UserCardsAction.CardsLoadedWithSelection] action carrying that card's index.
 * When [UserCardsAction.SetDefault] action is dispatched it sets
 * provided card as the current card.
 */
internal class CurrentCardMiddleware(
    private val currentCardChanger: CurrentCardChanger
) : Middleware {

    override fun handle(state: AppState, action: Action, next: Next, dispatch: Dispatch): Action {
        var updatedAction: Action = action
        when (action) {
            is UserCardsAction.CardsLoaded -> {
                // Called for every load so the changer can pick or keep a current card from the
                // fresh list.
                val selectedCard = currentCardChanger.change(action.items)
                updatedAction =
                    UserCardsAction.CardsLoadedWithSelection(
                        action.items,
                        findUserCardIndex(action.items, selectedCard) ?: 0
                    )
            }
            is UserCardsAction.SetDefault -> {
                // When cards are not loaded or the id is unknown, changeTo receives null because
                // let runs without a safe call.
                state.userCards.value?.cards
                    ?.firstOrNull { it.id.equals(action.cardId) }.let {
                        currentCardChanger.changeTo(it)
                    }
            }
        }
        // Both card actions still reach the rest of the chain; CardsLoaded is replaced by its
        // selection variant.
        return next(state, updatedAction)
    }

    private fun findUserCardIndex(items: List<UserCard>, cardID: CardID?): Int? {
        // Null here means no match, which the caller turns into index 0.
        if (cardID == null || items.isEmpty()) return null

        return items.indexOfFirst { it.id.equals(cardID) }
            .takeUnless { it == -1 }
    }
}

/*
 * Applies card-list and card-binding actions to AppState. Card actions rewrite the userCards
 * sub-state (loading flag, list and selected index), while binding actions rewrite the card and
 * 3DS uri in cardBindingState. Loading starts with GetCards or FetchCard and stops when cards or a
 * fetched card arrive. Unmatched actions return the state unchanged.
 */
package com.yandex.pay.core.reducers

import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.UserCardsAction
import com.yandex.pay.core.infra.Reducer
import com.yandex.pay.core.state.AppState

internal class UserCardsReducer : Reducer {

    override fun reduce(state: AppState, action: Action): AppState {
        return state
            .let {
                // The branches use state, which is the same object as it here. SetDefault looks up
                // the card id in the current list: with ids a, b, c and cardId b the index becomes
                // 1, and a missing id or a null list gives -1. CardsLoaded always selects index 0.
                return@let when (action) {
                    is UserCardsAction.GetCards ->
                        when {
                            // With validation, loading also marks the order confirmed, the same
                            // pair of flags PaymentAction.Validate sets.
                            action.withValidation -> state.with(
                                userCards = getCards(state).copy(isLoading = true),
                                orderDetails = state.orderDetails.value!!.copy(isConfirmed = true)
                            )
                            else -> state.withUserCards(getCards(state).copy(isLoading = true))
                        }

                    is UserCardsAction.CardsLoaded ->
                        state.withUserCards(
                            getCards(state).copy(cards = action.items, selectedIndex = 0, isLoading = false)
                        )
                    is UserCardsAction.CardsLoadedWithSelection ->
                        state.withUserCards(
                            getCards(state).copy(
                                cards = action.items,
                                selectedIndex = action.selected,
                                isLoading = false
                            )
                        )
                    is UserCardsAction.SetDefault ->
                        state.withUserCards(
                            getCards(state).copy(
                                selectedIndex = getCards(state).cards
                                    ?.indexOfFirst { it.id == action.cardId }
                                    ?: -1
                            )
                        )
                    is UserCardsAction.BindCard ->
                        state.withCardBindingState(
                            state.cardBindingState.value!!.copy(card = action.card, uri = null)
                        )

                    is UserCardsAction.CompleteCardBinding ->
                        state.with(
                            cardBinding = state.cardBindingState.value!!.copy(
                                card = null,
                                uri = null
                            )
                        )
                    is UserCardsAction.FetchCard ->
                        state.withUserCards(getCards(state).copy(isLoading = true))

                    is UserCardsAction.FetchCardFinished -> {
                        // Appends the fetched card to the end, or starts a one-card list when none
                        // is loaded yet. For example, two loaded cards become three, and
                        // selectedIndex stays as it was.
                        val cards = getCards(state).cards
                            ?.plus(action.card)
                            ?: listOf(action.card)

                        val userCardsState = getCards(state).copy(cards = cards, isLoading = false)

                        state.withUserCards(userCardsState)
                    }

                    // Compared by equality rather than by type; it clears the card and uri exactly
                    // as CancelBinding does.
                    UserCardsAction.FailCardBinding ->
                        state.withCardBindingState(
                            state.cardBindingState.value!!.copy(card = null, uri = null)
                        )

                    is UserCardsAction.Require3DS ->
                        state.withCardBindingState(
                            state.cardBindingState.value!!.copy(uri = action.uri)
                        )

                    is UserCardsAction.Hide3DS -> state.withCardBindingState(
                        state.cardBindingState.value!!.copy(uri = null)
                    )

                    is UserCardsAction.CancelBinding -> state.withCardBindingState(
                        state.cardBindingState.value!!.copy(card = null, uri = null)
                    )

                    else -> state
                }
            }
    }

    /**
     * Reads userCards with !!, so every card branch throws if that sub-state holds no value.
     */
    private fun getCards(state: AppState) = state.userCards.value!!
}

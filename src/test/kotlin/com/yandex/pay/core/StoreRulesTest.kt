/*
 * Checks how the store turns actions into state. reduce feeds each action through the four
 * reducers with no middleware, so the reducers' rules show on their own. The last test builds a
 * real Store with CurrentCardMiddleware, and UserCardsReducer gets the action the middleware
 * returns. State fields are LiveData and are read through value.
 */
package com.yandex.pay.core

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dalnonor.intouch.AppTestRunner
import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.actions.AuthorizationAction
import com.yandex.pay.core.actions.GeneralActions
import com.yandex.pay.core.actions.UserCardsAction
import com.yandex.pay.core.data.AuthMethod
import com.yandex.pay.core.data.CardArt
import com.yandex.pay.core.data.CardID
import com.yandex.pay.core.data.CardNetwork
import com.yandex.pay.core.data.ErrorType
import com.yandex.pay.core.data.LastUsedCard
import com.yandex.pay.core.data.OAuthToken
import com.yandex.pay.core.data.UserCard
import com.yandex.pay.core.infra.Store
import com.yandex.pay.core.middleware.CurrentCardMiddleware
import com.yandex.pay.core.reducers.AuthorizationReducer
import com.yandex.pay.core.reducers.GeneralReducer
import com.yandex.pay.core.reducers.PaymentReducer
import com.yandex.pay.core.reducers.UserCardsReducer
import com.yandex.pay.core.state.AppState
import com.yandex.pay.core.storage.CurrentCardChanger
import com.yandex.pay.core.utils.Runner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * How the payment store turns actions into state: the reducers' rules and the middleware chain's
 * answer that the reducers see.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class StoreRulesTest {

    /**
     * Two cards with different ids and networks, so selection by index and by id can be told
     * apart.
     */
    private val visa = card("card-x1", CardNetwork.VISA, "1111")
    private val mir = card("card-x2", CardNetwork.MIR, "0004")

    private fun card(id: String, network: CardNetwork, last4: String) =
        UserCard(CardID.from(id), network, last4, "Банк", listOf(AuthMethod.PanOnly), CardArt.empty)

    /**
     * For each action the reducers run in a fixed order, each taking the state the previous one
     * returned; the outer fold then carries that state on to the next action.
     */
    private fun reduce(state: AppState, vararg actions: Action): AppState = actions.fold(state) { current, action ->
        listOf(AuthorizationReducer(), GeneralReducer(), PaymentReducer(), UserCardsReducer())
            .fold(current) { s, reducer -> reducer.reduce(s, action) }
    }

    @Test
    fun invalidatedTokenDropsTheUsersData() {
        // Loads one card selected at index 0 and starts binding a new card, so the invalidation
        // has data to drop.
        val loaded = reduce(AppState.initial(OAuthToken("t1")), UserCardsAction.CardsLoadedWithSelection(listOf(visa), 0),
            UserCardsAction.BindCard(com.yandex.xplat.yandex.pay.NewCard("4111", "12", "30", "123")))
        val state = reduce(loaded, AuthorizationAction.InvalidateStoredToken)

        // After invalidation the token is empty, the card list is null rather than empty and the
        // card being bound is gone; a new token can still be stored.
        assertTrue(state.authorization.value!!.token.isEmpty())
        assertNull(state.userCards.value!!.cards)
        assertNull(state.cardBindingState.value!!.card)
        assertEquals("t2", reduce(state, AuthorizationAction.StoreToken("t2")).authorization.value!!.token.value)
    }

    @Test
    fun cardsSelectionFollowsSetDefaultAndFetchedCards() {
        var state = reduce(AppState.initial(OAuthToken("t")), UserCardsAction.GetCards(withValidation = true))
        // Asking for cards with validation marks the cards as loading and the order details as
        // confirmed.
        assertTrue(state.userCards.value!!.isLoading && state.orderDetails.value!!.isConfirmed)

        state = reduce(state, UserCardsAction.CardsLoaded(listOf(visa)), UserCardsAction.FetchCard,
            UserCardsAction.FetchCardFinished(mir), UserCardsAction.SetDefault(mir.id))
        // FetchCardFinished appends the fetched card after the loaded ones, SetDefault selects it
        // by id at index 1, and loading has stopped.
        assertEquals(listOf(visa, mir), state.userCards.value!!.cards)
        assertEquals(1, state.userCards.value!!.selectedIndex)
        assertFalse(state.userCards.value!!.isLoading)
        // An id that belongs to no card gives selectedIndex -1.
        assertEquals(-1, reduce(state, UserCardsAction.SetDefault(CardID.from("card-x9"))).userCards.value!!.selectedIndex)
    }

    @Test
    fun errorStopsLoadingAndRecoveryClearsIt() {
        val loading = reduce(AppState.initial(OAuthToken("t")), AuthorizationAction.Authorize, UserCardsAction.GetCards(false))
        val failed = reduce(loading, GeneralActions.SetError(ErrorType.Recoverable("нет связи")))

        // A recoverable error stops both card loading and authorizing, and RecoverFromError clears
        // it.
        assertFalse(failed.userCards.value!!.isLoading)
        assertFalse(failed.authorization.value!!.isAuthorizing)
        assertEquals("нет связи", (failed.generalState.value!!.error as ErrorType.Recoverable).error)
        assertNull(reduce(failed, GeneralActions.RecoverFromError).generalState.value!!.error)
    }

    @Test
    fun storeReducesTheActionTheMiddlewareChainReturns() {
        // Both changers share these preferences and this LiveData, so the card stored before the
        // store exists is what the middleware reads.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("ypay_preferences", Context.MODE_PRIVATE)
        val lastUsed = MutableLiveData<LastUsedCard?>()
        CurrentCardChanger(prefs, lastUsed).changeTo(mir)
        val store = Store(
            AppState.initial(OAuthToken("t")),
            listOf(CurrentCardMiddleware(CurrentCardChanger(prefs, lastUsed))),
            listOf(UserCardsReducer()),
            object : Runner {
                // Runs each action right away on the caller's thread, so dispatch is done before
                // the next line.
                override fun invoke(action: () -> Unit) = action()
            },
        )

        store.dispatch(UserCardsAction.CardsLoaded(listOf(visa, mir)))

        // Mir was stored as the current card, so the load selects index 1 rather than the first
        // card.
        assertEquals(1, store.state.userCards.value!!.selectedIndex)
        store.dispatch(UserCardsAction.CardsLoaded(listOf(visa)))
        // The reads below come after the tasks queued on the main looper have run.
        ShadowLooper.idleMainLooper()
        // The stored card is not among the loaded ones, so the first card is selected and becomes
        // the last used one.
        assertEquals(0, store.state.userCards.value!!.selectedIndex)
        assertEquals(LastUsedCard("1111", CardNetwork.VISA), lastUsed.value)
    }
}

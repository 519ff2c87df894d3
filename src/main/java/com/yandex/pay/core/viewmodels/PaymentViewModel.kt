/*
 * Runs the card payment screen from a shared store. On construction it validates the order or
 * fetches the cards, depending on what the store already holds, and starts loading the avatar.
 * uiState starts from a snapshot of the store's slices and then follows six mapped sources, one
 * for each UIState field. User actions log an analytics event and then dispatch store actions or
 * navigate. Checkout failures come back through onCheckoutError.
 */
package com.yandex.pay.core.viewmodels

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.yandex.pay.core.R
import com.yandex.pay.core.XPlatApi
import com.yandex.pay.core.actions.AuthorizationAction
import com.yandex.pay.core.actions.CheckoutActions
import com.yandex.pay.core.actions.GeneralActions
import com.yandex.pay.core.actions.PaymentAction
import com.yandex.pay.core.actions.UserCardsAction
import com.yandex.pay.core.data.CheckoutData
import com.yandex.pay.core.data.ErrorType
import com.yandex.pay.core.data.OrderDetails
import com.yandex.pay.core.data.UserCard
import com.yandex.pay.core.data.repository.UserInfoRepository
import com.yandex.pay.core.events.Event
import com.yandex.pay.core.events.YPayMetrica
import com.yandex.pay.core.infra.Dispatch
import com.yandex.pay.core.infra.Store
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.navigation.Screen
import com.yandex.pay.core.ui.fragments.AuthorizationFragment
import com.yandex.pay.core.ui.views.presenters.AvatarPresenter
import com.yandex.pay.core.utils.AuthorizationException

/**
 * The cards screen: checks the order with the backend (once per session), loads the user's cards
 * and pays with the chosen one.
 */
internal class PaymentViewModel(
    application: Application,
    private val store: Store,
    private val router: Router,
    private val metrica: YPayMetrica,
    private val xplatApiProvider: () -> XPlatApi,
    userInfoRepository: UserInfoRepository,
    val orderDetails: OrderDetails,
) : BaseViewModel(application) {

    /**
     * What the screen shows, merged from the store's slices.
     */
    data class UIState(
        val cardsLoading: Boolean,
        val validating: Boolean,
        val error: ErrorType?,
        val checkingOut: Boolean,
        val cards: List<UserCard>?,
        val selectedIndex: Int,
    ) {
        /**
         * Null while the cards are not loaded, or when selectedIndex is outside the list, for
         * example index 2 with two cards, or a negative index.
         */
        val selectedCard: UserCard? get() = cards?.getOrNull(selectedIndex)
    }

    /**
     * The value is set before any source is added because every merge copies mediator.value with
     * !!. For the same reason each store slice must already hold a value.
     */
    val uiState: LiveData<UIState> = MediatorLiveData<UIState>().apply {
        val state = store.state
        value = UIState(
            cardsLoading = state.userCards.value!!.isLoading,
            validating = state.orderDetails.value!!.isConfirmed,
            error = state.generalState.value!!.error,
            checkingOut = state.checkoutState.value!!.let { it.data != null && it.result == null },
            cards = state.userCards.value!!.cards,
            selectedIndex = state.userCards.value!!.selectedIndex,
        )
        // userCards feeds three sources: this one and two below. Transformations.map emits on
        // every change of its source, so one userCards update reaches all three, even when only
        // one field changed.
        addSource(Transformations.map(state.userCards) { it.isLoading }, PaymentViewModelObserver(this, this@PaymentViewModel, 0))
        addSource(Transformations.map(state.orderDetails) { it.isConfirmed }, PaymentViewModelObserver(this, this@PaymentViewModel, 1))
        addSource(Transformations.map(state.generalState) { it.error }, PaymentViewModelObserver(this, this@PaymentViewModel, 2))
        // Checking out means checkout data is set but no result has come yet. Data with a null
        // result gives true; a result, or no data, gives false.
        addSource(
            Transformations.map(state.checkoutState) { it.data != null && it.result == null },
            PaymentViewModelObserver(this, this@PaymentViewModel, 3)
        )
        addSource(Transformations.map(state.userCards) { it.cards }, PaymentViewModelObserver(this, this@PaymentViewModel, 4))
        addSource(Transformations.map(state.userCards) { it.selectedIndex }, PaymentViewModelObserver(this, this@PaymentViewModel, 5))
    }

    private val avatarData = MutableLiveData<AvatarPresenter.Payload>()
    val avatar: LiveData<AvatarPresenter.Payload> = avatarData

    init {
        val state = store.state
        // Only the first matching branch runs. With no order, the order is validated. With an
        // order but no cards, the cards are fetched without validation. With both, nothing is
        // dispatched and the store's existing state is shown.
        when {
            state.orderDetails.value!!.order == null -> store.dispatch(PaymentAction.Validate(orderDetails))
            state.userCards.value!!.cards == null -> store.dispatch(UserCardsAction.GetCards(withValidation = false))
        }
        // postValue may be called from any thread, so this works whatever thread the callback runs
        // on.
        userInfoRepository.fetch { avatarData.postValue(it) }
    }

    fun pay() {
        // With no selected card, such as while the cards load, the tap is ignored and nothing is
        // logged.
        val card = uiState.value?.selectedCard ?: return
        metrica.log(Event.PayButtonTapped)
        // The API is taken from the provider on each payment, and checkout failures are passed to
        // onCheckoutError.
        store.dispatch(
            CheckoutActions.Checkout.create(
                data = CheckoutData(card.id, orderDetails.paymentSheet),
                api = xplatApiProvider(),
                dispatch = Dispatch(store::dispatch),
                errorProcessor = ::onCheckoutError,
            )
        )
    }

    fun selectCard() {
        metrica.log(Event.CardSelectionTapped)
        router.navigateTo(Screen.SelectCard)
    }

    fun addCard() {
        store.dispatch(UserCardsAction.StartNewCardBinding(fromCardsList = false))
    }

    fun selectUser() {
        metrica.log(Event.UserChangeAttempt)
        store.dispatch(AuthorizationAction.SelectUser)
        router.navigateTo(Screen.Authorization(AuthorizationFragment.StartOptions.SELECT_USERS))
    }

    fun openLicenseAgreement() {
        metrica.log(Event.LicenseAgreementTapped)
        val app = getApplication<Application>()
        // An application context has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        app.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.yandexpay_license_agreement_url)))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * An AuthorizationException drops the stored token, asks for authorization again and clears
     * the loading state. Any other failure becomes a recoverable error whose text is the message,
     * or empty when the message is null.
     */
    private fun onCheckoutError(error: Throwable) {
        metrica.log(Event.PayFailure(error.message.orEmpty()))
        if (error is AuthorizationException) {
            store.dispatch(AuthorizationAction.InvalidateStoredToken)
            store.dispatch(AuthorizationAction.Authorize)
            store.dispatch(GeneralActions.ResetLoading)
        } else {
            store.dispatch(GeneralActions.SetError(ErrorType.Recoverable(error.message.orEmpty())))
        }
    }

    /**
     * Each function replaces one UIState field in the mediator's current value by copy and leaves
     * the other fields as they are. The current value must be set, since it is read with !!.
     */
    companion object {
        @JvmStatic
        fun mergeFirstFlag(mediator: MediatorLiveData<UIState>, viewModel: PaymentViewModel, value: Boolean) {
            mediator.value = mediator.value!!.copy(cardsLoading = value)
        }

        @JvmStatic
        fun mergeSecondFlag(mediator: MediatorLiveData<UIState>, viewModel: PaymentViewModel, value: Boolean) {
            mediator.value = mediator.value!!.copy(validating = value)
        }

        /**
         * A null value clears the shown error.
         */
        @JvmStatic
        fun mergeError(mediator: MediatorLiveData<UIState>, viewModel: PaymentViewModel, value: ErrorType?) {
            mediator.value = mediator.value!!.copy(error = value)
        }

        @JvmStatic
        fun mergeThirdFlag(mediator: MediatorLiveData<UIState>, viewModel: PaymentViewModel, value: Boolean) {
            mediator.value = mediator.value!!.copy(checkingOut = value)
        }

        @JvmStatic
        fun mergeList(mediator: MediatorLiveData<UIState>, viewModel: PaymentViewModel, value: List<UserCard>?) {
            mediator.value = mediator.value!!.copy(cards = value)
        }

        @JvmStatic
        fun mergeIntValue(mediator: MediatorLiveData<UIState>, viewModel: PaymentViewModel, value: Int) {
            mediator.value = mediator.value!!.copy(selectedIndex = value)
        }
    }
}

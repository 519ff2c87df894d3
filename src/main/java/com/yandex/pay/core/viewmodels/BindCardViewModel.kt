/*
 * Backs the bind-card form. Each field change filters or splits the input, validates it, and posts
 * FIELD_EMPTY, FIELD_INVALID or FIELD_VALID to that field's own LiveData. A MediatorLiveData
 * merges the three into one State, which gates binding. bind sends the card through the XPlatApi
 * and then syncs the new card. After a 3-D Secure page it completes at once; otherwise it shows
 * DONE for a moment first. On failure it shows an error and re-enables the form after the same
 * pause. Results may arrive off the main thread, so LiveData writes from them go through a
 * main-looper handler.
 */
package com.yandex.pay.core.viewmodels

import android.app.Application
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.yandex.pay.core.R
import com.yandex.pay.core.XPlatApi
import com.yandex.pay.core.actions.UserCardsAction
import com.yandex.pay.core.data.ErrorType
import com.yandex.pay.core.events.Event
import com.yandex.pay.core.events.YPayMetrica
import com.yandex.pay.core.infra.Store
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.navigation.Screen
import com.yandex.pay.core.ui.views.interfaces.IBindCardButtonView
import com.yandex.pay.core.utils.SingleLiveEvent
import com.yandex.xplat.yandex.pay.CardField
import com.yandex.xplat.yandex.pay.CardFieldValidator
import com.yandex.xplat.yandex.pay.DefaultCardCvnValidator
import com.yandex.xplat.yandex.pay.DefaultCardExpirationDateValidator
import com.yandex.xplat.yandex.pay.DefaultCardNumberValidator
import com.yandex.xplat.yandex.pay.LengthCardCvnValidator
import com.yandex.xplat.yandex.pay.LengthCardNumberValidator
import com.yandex.xplat.yandex.pay.NewCard

/**
 * The new card screen: checks the three fields as they are typed, binds the card (with a 3-D Secure
 * page when the bank asks for one), fetches it and makes it the current card.
 */
internal class BindCardViewModel(
    application: Application,
    private val store: Store,
    private val router: Router,
    private val metrica: YPayMetrica,
    private val xplatApiProvider: () -> XPlatApi,
) : BaseViewModel(application) {

    /**
     * Each field's status: FIELD_EMPTY, FIELD_INVALID or FIELD_VALID.
     */
    data class State(val cardNumber: Int, val expirationDate: Int, val cvn: Int) {
        /**
         * True only when all three fields are FIELD_VALID, so an empty or invalid field blocks
         * bind().
         */
        val isComplete: Boolean
            get() = cardNumber == FIELD_VALID && expirationDate == FIELD_VALID && cvn == FIELD_VALID
    }

    private val cardNumberStatus = MutableLiveData(FIELD_EMPTY)
    private val expirationDateStatus = MutableLiveData(FIELD_EMPTY)
    private val cvnStatus = MutableLiveData(FIELD_EMPTY)

    val state: LiveData<State> = MediatorLiveData<State>().apply {
        // Set before the sources are added, so the merge functions can copy a non-null value with
        // !!. Each copy replaces one field and keeps the other two.
        value = State(FIELD_EMPTY, FIELD_EMPTY, FIELD_EMPTY)
        addSource(cardNumberStatus, BindCardStateObserver(this, this@BindCardViewModel, cardNumberStatus, 0))
        addSource(expirationDateStatus, BindCardStateObserver(this, this@BindCardViewModel, expirationDateStatus, 1))
        addSource(cvnStatus, BindCardStateObserver(this, this@BindCardViewModel, cvnStatus, 2))
    }

    private val inputEnabledData = MutableLiveData(true)

    /** False while the card is being bound and after it is bound. */
    val inputEnabled: LiveData<Boolean> = inputEnabledData

    private val buttonStateData = MutableLiveData(IBindCardButtonView.State.NORMAL.ordinal)

    /** The button's IBindCardButtonView.State, by ordinal. */
    val buttonState: LiveData<Int> = buttonStateData

    private val errorData = SingleLiveEvent<ErrorType.Recoverable>()
    val error: LiveData<ErrorType.Recoverable> = errorData

    /**
     * Bound to the main looper, so posted work can set LiveData values, which must happen on the
     * main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var cardNumber = ""
    private var expirationMonth = ""
    private var expirationYear = ""
    private var cvn = ""
    /**
     * Reset by each bind and set by the challenge callback. It decides whether success completes
     * at once and what Hide3DS reports.
     */
    private var challengeShown = false

    fun onCardNumberChanged(value: String) {
        // Example: "4111 1111" is kept as "41111111", so only the digits reach the validator and
        // NewCard.
        cardNumber = value.filter { it.isDigit() }
        cardNumberStatus.value = status(cardNumber, CardField.number(cardNumber), cardNumberValidator)
    }

    /**
     * Takes "MM/YY" or "MMYY".
     */
    fun onExpirationDateChanged(value: String) {
        val digits = value.filter { it.isDigit() }
        // Example: "12/25" gives digits "1225", month "12" and year "25". "1" gives month "1" and
        // an empty year, which still counts as non-empty input.
        expirationMonth = digits.take(2)
        expirationYear = digits.drop(2)
        expirationDateStatus.value = status(
            digits,
            CardField.expirationDate(expirationMonth, expirationYear),
            DefaultCardExpirationDateValidator()
        )
    }

    fun onCvnChanged(value: String) {
        // Unlike the other fields, the text is kept as typed, without filtering.
        cvn = value
        cvnStatus.value = status(cvn, CardField.cvn(cvn), cvnValidator)
    }

    fun bind() {
        // A null state counts as incomplete too, so a tap on an unfinished form does nothing.
        if (state.value?.isComplete != true) return
        val card = NewCard(cardNumber, expirationMonth, expirationYear, cvn)
        inputEnabledData.value = false
        buttonStateData.value = IBindCardButtonView.State.PROGRESS.ordinal
        challengeShown = false
        store.dispatch(UserCardsAction.BindCard(card))
        // Fetched once and reused for the sync, so both calls go to the same XPlatApi instance.
        val api = xplatApiProvider()
        api.bindCard(
            card,
            challenge = { url ->
                challengeShown = true
                store.dispatch(UserCardsAction.Require3DS(Uri.parse(url)))
            },
        ) { result ->
            result.onSuccess { cardId ->
                store.dispatch(UserCardsAction.FetchCard)
                // The bound card's id is synced to get the full card before it is stored and made
                // the default.
                api.syncUserCard(cardId) { synced ->
                    synced.onSuccess { userCard ->
                        store.dispatch(UserCardsAction.FetchCardFinished(userCard))
                        store.dispatch(UserCardsAction.SetDefault(userCard.id))
                        if (challengeShown) {
                            // closing the 3-D Secure page already goes back to the cards screen
                            store.dispatch(UserCardsAction.Hide3DS(wasShown = true, success = true))
                            store.dispatch(UserCardsAction.CompleteCardBinding)
                        } else {
                            // Example: without a challenge, the button shows DONE, and the posted
                            // task runs 600 ms later.
                            handler.post { buttonStateData.value = IBindCardButtonView.State.DONE.ordinal }
                            handler.postDelayed(BindCardViewModelTask(this, 0), RESULT_SHOWN_MS)
                        }
                    }
                    synced.onFailure {
                        store.dispatch(UserCardsAction.Hide3DS(challengeShown, success = false))
                        fail()
                    }
                }
            }
            // Either failure reports whether a challenge page was open, then takes the common
            // failure path.
            result.onFailure {
                store.dispatch(UserCardsAction.Hide3DS(challengeShown, success = false))
                fail()
            }
        }
    }

    /**
     * Leaves the screen, stopping a binding in progress.
     */
    fun cancel() {
        // Called unconditionally, whether or not a binding is in progress.
        xplatApiProvider().cancelCardBinding()
        metrica.log(Event.NewCardBindingCancelled)
        store.dispatch(UserCardsAction.CancelBinding)
        router.goBack()
    }

    private fun fail() {
        metrica.log(Event.NewCardBindingFailed)
        store.dispatch(UserCardsAction.FailCardBinding)
        // The error and the ERROR state are posted together, so they reach observers in the same
        // main-thread turn. The re-enabling task follows after RESULT_SHOWN_MS.
        handler.post {
            errorData.value = ErrorType.Recoverable(getApplication<Application>().getString(R.string.yandexpay_card_binding_error))
            buttonStateData.value = IBindCardButtonView.State.ERROR.ordinal
        }
        handler.postDelayed(BindCardViewModelTask(this, 1), RESULT_SHOWN_MS)
    }

    /**
     * Empty text is FIELD_EMPTY whatever the validator says. Otherwise a null result from validate
     * means valid, and any returned error means invalid.
     */
    private fun <T : CardField> status(text: String, field: T, validator: CardFieldValidator<T>): Int = when {
        text.isEmpty() -> FIELD_EMPTY
        validator.validate(field) == null -> FIELD_VALID
        else -> FIELD_INVALID
    }

    override fun onCleared() {
        // A null token removes every pending post, so no delayed task runs on a cleared view
        // model.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val FIELD_EMPTY = 0
        const val FIELD_INVALID = 1
        const val FIELD_VALID = 2

        private const val RESULT_SHOWN_MS = 600L

        /**
         * The default number check combined with a length check built with a null card network.
         * The cvn validator below is built the same way.
         */
        private val cardNumberValidator = DefaultCardNumberValidator().composite()
            .addValidator(LengthCardNumberValidator.withCardNetwork(null))
        private val cvnValidator = DefaultCardCvnValidator().composite()
            .addValidator(LengthCardCvnValidator.withCardNetwork(null))

        @JvmStatic
        fun mergeFromFirstSource(mediator: MediatorLiveData<State>, viewModel: BindCardViewModel, source: LiveData<Int>, value: Int) {
            mediator.value = mediator.value!!.copy(cardNumber = value)
        }

        @JvmStatic
        fun mergeFromSecondSource(mediator: MediatorLiveData<State>, viewModel: BindCardViewModel, source: LiveData<Int>, value: Int) {
            mediator.value = mediator.value!!.copy(expirationDate = value)
        }

        @JvmStatic
        fun mergeFromThirdSource(mediator: MediatorLiveData<State>, viewModel: BindCardViewModel, source: LiveData<Int>, value: Int) {
            mediator.value = mediator.value!!.copy(cvn = value)
        }

        /**
         * After the bound card was shown as done: the binding is complete, back to the cards screen.
         */
        @JvmStatic
        fun runPrimaryTask(viewModel: BindCardViewModel) {
            viewModel.store.dispatch(UserCardsAction.CompleteCardBinding)
            viewModel.router.goBackTo(Screen.GetCards)
        }

        /**
         * After a failure was shown: the form can be sent again.
         */
        @JvmStatic
        fun runSecondaryTask(viewModel: BindCardViewModel) {
            // Restores the form to its state before bind: fields editable and the button NORMAL.
            viewModel.inputEnabledData.value = true
            viewModel.buttonStateData.value = IBindCardButtonView.State.NORMAL.ordinal
        }
    }
}

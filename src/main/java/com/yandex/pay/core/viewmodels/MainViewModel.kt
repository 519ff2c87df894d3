/*
 * Host view model of the payment activity. At construction it subscribes forever to three slices
 * of the store's state, and it unsubscribes in onCleared. Each observer turns a state change into
 * navigation or a finish. Every exit, whether closing, a fatal error or a successful checkout,
 * goes through finish, which closes the session before handing the result to the router. The
 * router has a navigator only between resume and pause.
 */
package com.yandex.pay.core.viewmodels

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.pay.core.YandexPayResult
import com.yandex.pay.core.actions.GeneralActions
import com.yandex.pay.core.actions.SessionAction
import com.yandex.pay.core.data.ErrorType
import com.yandex.pay.core.data.OrderDetails
import com.yandex.pay.core.events.Event
import com.yandex.pay.core.events.YPayMetrica
import com.yandex.pay.core.infra.Store
import com.yandex.pay.core.navigation.Navigator
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.navigation.Screen
import com.yandex.pay.core.state.Auth
import com.yandex.pay.core.state.Checkout
import com.yandex.pay.core.state.General
import com.yandex.pay.core.ui.fragments.AuthorizationFragment
import com.yandex.pay.core.utils.StateRestoration

/**
 * The payment screen's host: starts and closes the session, holds the order details, and does what
 * the store's state asks of the whole flow: signing in again when authorization starts, finishing
 * with the refusal on a fatal error and, shortly after a checkout, with its result.
 */
internal class MainViewModel(
    application: Application,
    private val store: Store,
    private val router: Router,
    private val postDelayed: (Long, Runnable) -> Unit,
    private val metrica: YPayMetrica,
) : BaseViewModel(application) {

    var orderDetails: OrderDetails? = null
        private set

    /**
     * Read from the current state with !!, so the authorization LiveData must already hold a value
     * when this model is built.
     */
    private var authorizing = store.state.authorization.value!!.isAuthorizing

    /**
     * Only a change from false to true opens sign-in. observeForever delivers the current value
     * right away, and since authorizing already matches it, that first delivery doesn't navigate.
     */
    private val authorizationObserver = Observer<Auth> { auth ->
        if (auth.isAuthorizing && !authorizing) {
            router.newRoot(Screen.Authorization(AuthorizationFragment.StartOptions.AUTHORIZATION))
        }
        authorizing = auth.isAuthorizing
    }

    private val errorObserver = Observer<General> { general ->
        val error = general.error
        // Other error types are ignored here. A Fatal one ends the flow as a Validation failure
        // carrying its code.
        if (error is ErrorType.Fatal) {
            metrica.log(Event.PayFailure(error.error.code.name))
            finish(YandexPayResult.Failure.Validation(error.error.code))
        }
    }

    private val checkoutObserver = Observer<Checkout> { checkout ->
        val result = checkout.result ?: return@Observer
        metrica.log(Event.PaySuccess)
        postDelayed(FINISH_DELAY_MS, Runnable {
            finish(
                YandexPayResult.Success(
                    paymentToken = result.paymentToken,
                    paymentMethodType = result.paymentMethodType,
                    lastFourDigits = result.lastFourDigits,
                    cardNetwork = result.cardNetwork,
                )
            )
        })
    }

    init {
        // observeForever isn't tied to a lifecycle, so the removals in onCleared are what stop
        // these observers.
        store.state.authorization.observeForever(authorizationObserver)
        store.state.generalState.observeForever(errorObserver)
        store.state.checkoutState.observeForever(checkoutObserver)
    }

    fun onResumeFragments(navigator: Navigator) {
        router.setNavigator(navigator)
    }

    fun onPause() {
        router.removeNavigator()
    }

    fun save(bundle: Bundle) {
        // Nothing is written when no order details are held, and a later restore from that bundle
        // then sets them to null.
        orderDetails?.let { StateRestoration.saveOrderDetails(bundle, it) }
    }

    fun restore(intent: Intent) {
        orderDetails = StateRestoration.loadOrderDetails(intent)
    }

    fun restore(bundle: Bundle) {
        orderDetails = StateRestoration.loadOrderDetails(bundle)
    }

    fun kickOff() {
        store.dispatch(SessionAction.StartSession)
        store.dispatch(GeneralActions.KickOff)
    }

    /**
     * The screen handles back first; otherwise the flow goes one screen back, and past the first one
     * it is cancelled.
     */
    fun onBackPressed() {
        if (!router.onBackPressed()) {
            router.goBack()
        }
    }

    fun close() {
        metrica.log(Event.PayCancel)
        finish(YandexPayResult.Cancelled)
    }

    private fun finish(result: YandexPayResult) {
        store.dispatch(SessionAction.CloseSession)
        router.finish(result)
    }

    override fun onCleared() {
        store.state.authorization.removeObserver(authorizationObserver)
        store.state.generalState.removeObserver(errorObserver)
        store.state.checkoutState.removeObserver(checkoutObserver)
    }

    class Factory(
        private val application: Application,
        private val store: Store,
        private val router: Router,
        private val postDelayed: (Long, Runnable) -> Unit,
        private val metrica: YPayMetrica,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MainViewModel(application, store, router, postDelayed, metrica) as T
    }

    private companion object {
        const val FINISH_DELAY_MS = 500L
    }
}

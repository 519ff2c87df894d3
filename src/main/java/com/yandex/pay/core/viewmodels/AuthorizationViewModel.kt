/*
 * Drives sign-in for the authorization screen. loadToken clears the stored token and raises a
 * one-shot request, which the screen answers by launching one of the two launchers. The result
 * comes back through the companion's result functions into onSignInResult, which stores the token,
 * updates the store and routes. loading stays true from the request until a result arrives.
 */
package com.yandex.pay.core.viewmodels

import android.app.Application
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.yandex.authsdk.YandexAuthSdk
import com.yandex.authsdk.YandexAuthToken
import com.yandex.pay.core.YandexPayResult
import com.yandex.pay.core.actions.AuthorizationAction
import com.yandex.pay.core.data.OAuthToken
import com.yandex.pay.core.events.Event
import com.yandex.pay.core.events.YPayMetrica
import com.yandex.pay.core.infra.Store
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.navigation.Screen
import com.yandex.pay.core.storage.Storage
import com.yandex.pay.core.utils.SingleLiveEvent

/**
 * Signs the user in (or switches the account) with the sign-in SDK and keeps the token. A new sign-in
 * leads to the cards screen; cancelling it cancels the payment, cancelling a switch goes back.
 */
internal class AuthorizationViewModel(
    application: Application,
    private val store: Store,
    private val router: Router,
    private val metrica: YPayMetrica,
    private val yandexAuthSdk: YandexAuthSdk,
    private val oAuthTokenStorage: Storage<OAuthToken>,
) : BaseViewModel(application) {

    private val loadingData = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingData

    /**
     * A SingleLiveEvent, so the sign-in request fires once and isn't replayed to an observer that
     * subscribes again after a configuration change.
     */
    private val authRequestData = SingleLiveEvent<Unit>()
    val authRequestEvent: LiveData<Unit> = authRequestData

    /**
     * Drops the stored token, which is missing or was refused, and asks the screen to sign in.
     */
    fun loadToken() {
        // Cleared first, so a refused token can't be read again while the new sign-in is pending.
        oAuthTokenStorage.clear()
        loadingData.value = true
        metrica.log(Event.AuthorizationRequested)
        authRequestData.value = Unit
    }

    /**
     * Must be called while the fragment is being set up, before it is started, as
     * registerForActivityResult requires. The contract and the result callback each get their own
     * AuthorizationViewModelCallback.
     */
    fun authLauncher(fragment: Fragment): ActivityResultLauncher<Set<String>> =
        fragment.registerForActivityResult(
            YandexAuthContract(AuthorizationViewModelCallback(this, PRIMARY)),
            resultCallback(AuthorizationViewModelCallback(this, PRIMARY))
        )

    fun selectUserLauncher(fragment: Fragment): ActivityResultLauncher<Set<String>> =
        fragment.registerForActivityResult(
            YandexAuthContract(AuthorizationViewModelCallback(this, SECONDARY)),
            resultCallback(AuthorizationViewModelCallback(this, SECONDARY))
        )

    @Suppress("UNCHECKED_CAST")
    private fun resultCallback(callback: ActivityResultCallback<*>) =
        callback as ActivityResultCallback<Result<YandexAuthToken?>>

    private fun onSignInResult(result: Result<YandexAuthToken?>, userChange: Boolean) {
        loadingData.value = false
        // A failed Result and a null token are handled the same way, as a cancellation.
        val token = result.getOrNull()
        if (token == null) {
            metrica.log(Event.AuthorizationHappenedCancelled)
            store.dispatch(AuthorizationAction.Cancel)
            // Example: cancelling an account switch returns to the previous screen, while
            // cancelling the first sign-in ends the payment with Cancelled.
            if (userChange) router.goBack() else router.finish(YandexPayResult.Cancelled)
            return
        }
        metrica.log(Event.AuthorizationHappenedGranted)
        oAuthTokenStorage.save(OAuthToken.from(token))
        store.dispatch(
            if (userChange) AuthorizationAction.UserChanged(token.value) else AuthorizationAction.StoreToken(token.value)
        )
        router.newRoot(Screen.GetCards)
    }

    companion object {
        private const val PRIMARY = 0
        private const val SECONDARY = 1

        /**
         * Both return the same SDK instance. The primary and secondary paths differ only in
         * userChange.
         */
        @JvmStatic
        fun providePrimary(viewModel: AuthorizationViewModel): YandexAuthSdk = viewModel.yandexAuthSdk

        @JvmStatic
        fun provideSecondary(viewModel: AuthorizationViewModel): YandexAuthSdk = viewModel.yandexAuthSdk

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onPrimaryResult(viewModel: AuthorizationViewModel, result: Any?) =
            viewModel.onSignInResult(result as Result<YandexAuthToken?>, userChange = false)

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onSecondaryResult(viewModel: AuthorizationViewModel, result: Any?) =
            viewModel.onSignInResult(result as Result<YandexAuthToken?>, userChange = true)
    }
}

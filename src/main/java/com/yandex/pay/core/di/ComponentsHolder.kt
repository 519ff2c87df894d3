/*
 * Wires the SDK's object graph from the core component: three cross-platform networks, an OkHttp
 * stack, the repositories built on them, and the LiveData the pay buttons observe. Most parts are
 * lazy and shared, so each is built on first use and reused by every Store and button facade.
 * buildStore returns a new Store with fresh middlewares and reducers on each call. Repositories
 * receive xplatApi as a function reference, so every call gets the API for the token stored at
 * that moment.
 */
package com.yandex.pay.core.di

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.yandex.pay.core.XPlatApi
import com.yandex.pay.core.YandexPayEnvironment
import com.yandex.pay.core.YandexPayLibConfig
import com.yandex.pay.core.data.LastUsedCard
import com.yandex.pay.core.data.OAuthToken
import com.yandex.pay.core.data.repository.CashbackRepository
import com.yandex.pay.core.data.repository.PaymentRepository
import com.yandex.pay.core.data.repository.UserCardsRepository
import com.yandex.pay.core.data.repository.UserInfoRepository
import com.yandex.pay.core.data.resources.ResourceProviderImpl
import com.yandex.pay.core.infra.Store
import com.yandex.pay.core.mappers.xplat.UserInfoXPlatMapper
import com.yandex.pay.core.middleware.CurrentCardMiddleware
import com.yandex.pay.core.middleware.PaymentsMiddleware
import com.yandex.pay.core.middleware.SessionMiddleware
import com.yandex.pay.core.middleware.SetupMiddleware
import com.yandex.pay.core.middleware.TracingMiddleware
import com.yandex.pay.core.middleware.UserCardsMiddleware
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.NetworkImpl
import com.yandex.pay.core.network.YPayApiImpl
import com.yandex.pay.core.network.interceptors.AuthInterceptor
import com.yandex.pay.core.network.serializers.KotlinSerializer
import com.yandex.pay.core.presentation.ypaybutton.YandexPayButtonFacade
import com.yandex.pay.core.reducers.AuthorizationReducer
import com.yandex.pay.core.reducers.CheckoutReducer
import com.yandex.pay.core.reducers.GeneralReducer
import com.yandex.pay.core.reducers.PaymentReducer
import com.yandex.pay.core.reducers.SetupReducer
import com.yandex.pay.core.reducers.UserCardsReducer
import com.yandex.pay.core.state.AppState
import com.yandex.pay.core.storage.CurrentCardChanger
import com.yandex.pay.core.userprofile.AvatarLoader
import com.yandex.pay.core.userprofile.UserInfoLoader
import com.yandex.pay.core.utils.MainThreadRunner
import com.yandex.xplat.common.DefaultJSONSerializer
import com.yandex.xplat.common.DefaultNetwork
import java.io.File
import java.util.concurrent.Executors
import okhttp3.OkHttpClient

/**
 * What the SDK builds once per initialization: the networks, the repositories, the pay button's
 * parts and the LiveData the buttons observe; a Store per payment screen.
 */
internal class ComponentsHolder(private val coreComponent: CoreComponent) {

    val config: YandexPayLibConfig get() = coreComponent.config

    /** The signed-in user's avatar, null when unknown. */
    val avatar: MutableLiveData<Drawable?> = MutableLiveData()

    /** The card the user last paid with, null when there is none. */
    val lastUsedCard: MutableLiveData<LastUsedCard?> = MutableLiveData()

    /** The merchant's cashback for the user, in percent. */
    val plusPoints: MutableLiveData<Int> = MutableLiveData()

    /**
     * One serializer is shared by the three networks and every XPlatApi built here.
     */
    private val serializer = DefaultJSONSerializer()

    /**
     * Each network is created on first use and kept for the holder's lifetime. A different
     * environment therefore needs a new holder, which initialize provides.
     */
    private val payNetwork by lazy { network(config.environment.baseUrl) }
    private val mobileBackendNetwork by lazy { network(mobileBackendUrl(config.environment)) }
    private val diehardNetwork by lazy { network(diehardUrl(config.environment)) }

    private var xplatApi: XPlatApi? = null

    /**
     * The API for the token stored now; rebuilt when the token changes.
     */
    @Synchronized
    fun xplatApi(): XPlatApi {
        // A missing token is replaced by OAuthToken.empty(), so callers always receive an API
        // object.
        val token = coreComponent.oAuthTokenStorage.load() ?: OAuthToken.empty()
        // Reuses the cached API while its token equals the stored one. After the token changes,
        // the next call builds a new API and replaces the cache. Synchronized keeps two threads
        // from each building and caching their own.
        return xplatApi?.takeIf { it.token == token } ?: XPlatApi(
            merchant = config.merchantDetails,
            token = token,
            payNetwork = payNetwork,
            mobileBackendNetwork = mobileBackendNetwork,
            diehardNetwork = diehardNetwork,
            serializer = serializer,
        ).also { xplatApi = it }
    }

    val currentCardChanger: CurrentCardChanger by lazy {
        // On first access, this publishes the remembered card so the button can show it before any
        // cards load. postValue is used because this may run off the main thread.
        CurrentCardChanger(coreComponent.prefs, lastUsedCard).also { changer -> lastUsedCard.postValue(changer.load()) }
    }

    val userCardsRepository: UserCardsRepository by lazy {
        UserCardsRepository(::xplatApi, coreComponent.oAuthTokenStorage)
    }

    private val okHttpClient: OkHttpClient by lazy {
        // The app's interceptors are added first, in the order given, and AuthInterceptor last.
        // OkHttp runs them in that order for each request.
        OkHttpClient.Builder()
            .apply { coreComponent.networkConfig.interceptors.forEach { addInterceptor(it) } }
            .addInterceptor(AuthInterceptor(coreComponent.oAuthTokenStorage))
            .build()
    }

    private val userInfoLoader: UserInfoLoader by lazy {
        // Stores the avatar image in a fixed file, ypay_avatar.png, in the app's files directory;
        // the profile itself goes to prefs.
        UserInfoLoader(
            coreComponent.prefs,
            coreComponent.applicationContext.resources,
            File(coreComponent.applicationContext.filesDir, "ypay_avatar.png"),
        )
    }

    /**
     * Uses the OkHttp stack rather than the cross-platform networks. The avatar loader gets its
     * own plain client, without the interceptors, and a single-thread executor, so images load one
     * at a time.
     */
    val userInfoRepository: UserInfoRepository by lazy {
        val kotlinSerializer = KotlinSerializer()
        UserInfoRepository(
            api = YPayApiImpl(NetworkImpl(config.environment, okHttpClient, kotlinSerializer), kotlinSerializer),
            mapper = UserInfoXPlatMapper(),
            avatarLoader = AvatarLoader(coreComponent.applicationContext.resources, OkHttpClient(), Executors.newSingleThreadExecutor()),
            userInfoLoader = userInfoLoader,
            authTokenStorage = coreComponent.oAuthTokenStorage,
        )
    }

    /**
     * Every call builds a new Store seeded with the token stored now. Middlewares run in list
     * order, so TracingMiddleware receives each action first. Every reducer then sees the action
     * the chain returns.
     */
    fun buildStore(router: Router): Store = Store(
        initialState = AppState.initial(coreComponent.oAuthTokenStorage.load() ?: OAuthToken.empty()),
        middlewares = listOf(
            TracingMiddleware(config.logging) { Log.d(TAG, it) },
            SessionMiddleware(coreComponent.metrica, coreComponent.sessionHolder),
            SetupMiddleware(router, coreComponent.oAuthTokenStorage),
            PaymentsMiddleware(PaymentRepository(::xplatApi)),
            UserCardsMiddleware(coreComponent.metrica, router, userCardsRepository),
            CurrentCardMiddleware(currentCardChanger),
        ),
        reducers = listOf(
            AuthorizationReducer(),
            CheckoutReducer(),
            GeneralReducer(),
            PaymentReducer(),
            SetupReducer(),
            UserCardsReducer(),
        ),
        mainThreadRunner = MainThreadRunner(),
    )

    /**
     * Every facade shares the lazily built repositories, loader and card changer; only the
     * resource provider and the cashback repository are new per call.
     */
    fun buttonFacade(resources: Resources): YandexPayButtonFacade = YandexPayButtonFacade(
        resourceProvider = ResourceProviderImpl(resources),
        metrica = coreComponent.metrica,
        userInfoRepository = userInfoRepository,
        userCardsRepository = userCardsRepository,
        cashbackRepository = CashbackRepository(::xplatApi, config.merchantDetails),
        userInfoLoader = userInfoLoader,
        currentCardChanger = currentCardChanger,
    )

    /**
     * The three networks differ only in base address; config and serializer are shared.
     */
    private fun network(baseUrl: String) = DefaultNetwork(baseUrl, coreComponent.networkConfig, serializer)

    private companion object {
        const val TAG = "YandexPay"

        // The environment selects the host here, while the pay network takes its address from the
        // environment itself.
        fun mobileBackendUrl(environment: YandexPayEnvironment): String = when (environment) {
            YandexPayEnvironment.PROD -> "https://mobile.pay.yandex.ru/"
            YandexPayEnvironment.SANDBOX -> "https://mobile.sandbox.pay.yandex.ru/"
        }

        fun diehardUrl(environment: YandexPayEnvironment): String = when (environment) {
            YandexPayEnvironment.PROD -> "https://diehard.pay.yandex.ru/"
            YandexPayEnvironment.SANDBOX -> "https://diehard.sandbox.pay.yandex.ru/"
        }
    }
}

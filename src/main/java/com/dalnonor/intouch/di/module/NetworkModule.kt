/*
 * Builds the network stack as a chain: AuthInterceptor goes into the OkHttpClient, which backs the
 * single Retrofit instance, which in turn creates the MobileApi, PaymentApi and WalletApi
 * implementations. Retrofit parses JSON with Gson, returns RxJava 2 types and targets the base
 * address from WebUrl.BASE. The interceptor is given the unqualified app-wide Router from
 * NavigationModule. Every binding is a singleton, so all the service interfaces share one client
 * and its interceptor.
 */
package com.dalnonor.intouch.di.module

import android.content.Context
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.BuildConfig
import com.dalnonor.intouch.network.MobileApi
import com.dalnonor.intouch.network.PaymentApi
import com.dalnonor.intouch.network.WalletApi
import com.dalnonor.intouch.network.WebUrl
import com.dalnonor.intouch.network.mock.MobileApiMock
import com.dalnonor.intouch.tools.AuthInterceptor
import com.dalnonor.intouch.tools.ServiceGenerator
import com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.PingHelper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideApi(retrofit: Retrofit): MobileApi {
        // When the build flag is set, MobileApi becomes the mock. Dagger still constructs Retrofit
        // first because it is a parameter. PaymentApi and WalletApi are always Retrofit-backed
        // regardless of this flag.
        return if (BuildConfig.IS_MOCK_API) {
            MobileApiMock()
        } else {
            retrofit.create(MobileApi::class.java)
        }
    }

    @Provides
    @Singleton
    fun provideAuthInterceptor(context: Context, router: Router): AuthInterceptor {
        return AuthInterceptor(context, router)
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(context: Context, authInterceptor: AuthInterceptor): OkHttpClient {
        // Client construction is delegated to ServiceGenerator, which receives the interceptor.
        // Its connection settings are defined there.
        return ServiceGenerator.generateSecureOkHttpClient(context, authInterceptor)
    }

    @Provides
    @Singleton
    fun providePaymentApi(retrofit: Retrofit): PaymentApi {
        return retrofit.create(PaymentApi::class.java)
    }

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // Retrofit rejects a base URL whose path does not end in a slash, so WebUrl.BASE must
        // supply one.
        return Retrofit.Builder()
            .baseUrl(WebUrl.BASE.value())
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideSpeedTestHelper(): PingHelper {
        return PingHelper()
    }

    @Provides
    @Singleton
    fun provideWalletApi(retrofit: Retrofit): WalletApi {
        return retrofit.create(WalletApi::class.java)
    }
}

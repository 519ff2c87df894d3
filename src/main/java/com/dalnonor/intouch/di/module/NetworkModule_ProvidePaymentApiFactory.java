/*
 * Supplies PaymentApi by passing a Retrofit from retrofitProvider to the module's
 * providePaymentApi and rejecting a null result. It has the same shape as the MobileApi and
 * WalletApi factories and differs only in the module method it calls. When all three share a
 * Retrofit provider, a change to that binding affects them alike.
 */
package com.dalnonor.intouch.di.module;

import com.dalnonor.intouch.network.PaymentApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidePaymentApiFactory implements Factory<PaymentApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePaymentApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentApi get() {
    // Retrofit is obtained per call, so nothing is built until a PaymentApi is requested.
    return providePaymentApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidePaymentApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePaymentApiFactory(module, retrofitProvider);
  }

  /**
   * Static entry for callers that hold the module and a Retrofit directly; it applies the same
   * null check as get().
   */
  public static PaymentApi providePaymentApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentApi(retrofit));
  }
}

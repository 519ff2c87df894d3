/*
 * Supplies MobileApi by fetching a Retrofit from retrofitProvider, passing it to the module's
 * provideApi and rejecting a null return. The factory keeps no instance of its own. Any reuse
 * implied by the Singleton scope metadata rests on whatever wraps it.
 */
package com.dalnonor.intouch.di.module;

import com.dalnonor.intouch.network.MobileApi;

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
public final class NetworkModule_ProvideApiFactory implements Factory<MobileApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MobileApi get() {
    // Retrofit is fetched on each call, so a failure inside the Retrofit provider surfaces from
    // this get().
    return provideApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiFactory(module, retrofitProvider);
  }

  public static MobileApi provideApi(NetworkModule instance, Retrofit retrofit) {
    // Throws NullPointerException if provideApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideApi(retrofit));
  }
}

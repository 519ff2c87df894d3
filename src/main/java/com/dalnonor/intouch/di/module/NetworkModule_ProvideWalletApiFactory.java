/*
 * Supplies WalletApi. get() obtains a Retrofit from retrofitProvider, hands it to the module's
 * provideWalletApi and refuses a null result. The scope metadata names Singleton, but this class
 * keeps nothing between calls.
 */
package com.dalnonor.intouch.di.module;

import com.dalnonor.intouch.network.WalletApi;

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
public final class NetworkModule_ProvideWalletApiFactory implements Factory<WalletApi> {
  private final NetworkModule module;

  /**
   * Read only inside get(), so no Retrofit is requested until a WalletApi is asked of this
   * factory.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideWalletApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletApi get() {
    return provideWalletApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideWalletApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideWalletApiFactory(module, retrofitProvider);
  }

  public static WalletApi provideWalletApi(NetworkModule instance, Retrofit retrofit) {
    // Throws NullPointerException if provideWalletApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWalletApi(retrofit));
  }
}

/*
 * Builds WalletRepository objects for Dagger by taking a WalletApi from its provider on each get()
 * call and passing it to the WalletRepository constructor.
 */
package com.dalnonor.intouch.network.repository;

import com.dalnonor.intouch.network.WalletApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletRepository_Factory implements Factory<WalletRepository> {
  private final Provider<WalletApi> apiProvider;

  public WalletRepository_Factory(Provider<WalletApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WalletRepository get() {
    // The provider is asked again every time and no instance is kept, so repeated get() calls give
    // separate WalletRepository objects.
    return newInstance(apiProvider.get());
  }

  public static WalletRepository_Factory create(Provider<WalletApi> apiProvider) {
    return new WalletRepository_Factory(apiProvider);
  }

  public static WalletRepository newInstance(WalletApi api) {
    return new WalletRepository(api);
  }
}

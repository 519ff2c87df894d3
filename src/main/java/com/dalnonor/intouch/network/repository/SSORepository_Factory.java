/*
 * Supplies SSORepository objects for Dagger: get() pulls a MobileApi from its provider and hands
 * it to the SSORepository constructor.
 */
package com.dalnonor.intouch.network.repository;

import com.dalnonor.intouch.network.MobileApi;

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
public final class SSORepository_Factory implements Factory<SSORepository> {
  private final Provider<MobileApi> apiProvider;

  public SSORepository_Factory(Provider<MobileApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SSORepository get() {
    // The provider is resolved on every call rather than when the factory is built, and the result
    // is not cached, so each call gives a new repository.
    return newInstance(apiProvider.get());
  }

  public static SSORepository_Factory create(Provider<MobileApi> apiProvider) {
    return new SSORepository_Factory(apiProvider);
  }

  public static SSORepository newInstance(MobileApi api) {
    return new SSORepository(api);
  }
}

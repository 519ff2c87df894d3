/*
 * Builds AuthRepository objects for Dagger: it keeps a MobileApi provider, and each get() call
 * takes a MobileApi from it and passes it to the AuthRepository constructor.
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
public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<MobileApi> apiProvider;

  public AuthRepository_Factory(Provider<MobileApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AuthRepository get() {
    // This class caches nothing, so two get() calls return two separate repositories, each built
    // from what the provider gives at that moment.
    return newInstance(apiProvider.get());
  }

  public static AuthRepository_Factory create(Provider<MobileApi> apiProvider) {
    return new AuthRepository_Factory(apiProvider);
  }

  public static AuthRepository newInstance(MobileApi api) {
    return new AuthRepository(api);
  }
}

/*
 * Supplies GameRepository objects for Dagger: each get() takes a MobileApi from the held provider
 * and passes it straight to the GameRepository constructor.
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
public final class GameRepository_Factory implements Factory<GameRepository> {
  private final Provider<MobileApi> apiProvider;

  public GameRepository_Factory(Provider<MobileApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GameRepository get() {
    // The provider is asked again on every call and no instance is kept, so repeated get() calls
    // build distinct repositories.
    return newInstance(apiProvider.get());
  }

  public static GameRepository_Factory create(Provider<MobileApi> apiProvider) {
    return new GameRepository_Factory(apiProvider);
  }

  public static GameRepository newInstance(MobileApi api) {
    return new GameRepository(api);
  }
}

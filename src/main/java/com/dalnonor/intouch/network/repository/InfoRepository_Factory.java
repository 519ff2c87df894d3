/*
 * Builds InfoRepository objects for Dagger. On each get(), a MobileApi and a DataStash are taken
 * from their providers and passed to the InfoRepository constructor.
 */
package com.dalnonor.intouch.network.repository;

import com.dalnonor.intouch.data.DataStash;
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
public final class InfoRepository_Factory implements Factory<InfoRepository> {
  private final Provider<MobileApi> apiProvider;

  private final Provider<DataStash> dataStashProvider;

  public InfoRepository_Factory(Provider<MobileApi> apiProvider,
      Provider<DataStash> dataStashProvider) {
    this.apiProvider = apiProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public InfoRepository get() {
    // The providers are consulted on every call, api before dataStash, and no result is cached, so
    // each get() yields a new repository.
    return newInstance(apiProvider.get(), dataStashProvider.get());
  }

  public static InfoRepository_Factory create(Provider<MobileApi> apiProvider,
      Provider<DataStash> dataStashProvider) {
    return new InfoRepository_Factory(apiProvider, dataStashProvider);
  }

  // Static shortcut that builds the repository from given values without going through providers.
  public static InfoRepository newInstance(MobileApi api, DataStash dataStash) {
    return new InfoRepository(api, dataStash);
  }
}

/*
 * Supplies HistoryRepository objects for Dagger. Each get() takes a MobileApi and a DataStash from
 * their providers and passes both to the HistoryRepository constructor.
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
public final class HistoryRepository_Factory implements Factory<HistoryRepository> {
  private final Provider<MobileApi> apiProvider;

  private final Provider<DataStash> dataStashProvider;

  public HistoryRepository_Factory(Provider<MobileApi> apiProvider,
      Provider<DataStash> dataStashProvider) {
    this.apiProvider = apiProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public HistoryRepository get() {
    // Both providers are read on every call, in argument order, and this class holds no instance,
    // so each get() returns a fresh repository.
    return newInstance(apiProvider.get(), dataStashProvider.get());
  }

  public static HistoryRepository_Factory create(Provider<MobileApi> apiProvider,
      Provider<DataStash> dataStashProvider) {
    return new HistoryRepository_Factory(apiProvider, dataStashProvider);
  }

  // Constructs the repository directly from already-resolved values, bypassing the providers.
  public static HistoryRepository newInstance(MobileApi api, DataStash dataStash) {
    return new HistoryRepository(api, dataStash);
  }
}

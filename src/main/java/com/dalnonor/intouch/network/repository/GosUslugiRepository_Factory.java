/*
 * Supplies GosUslugiRepository objects for Dagger. Each get() call draws a MobileApi and a
 * DataStash from the two providers and hands both to the constructor.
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
public final class GosUslugiRepository_Factory implements Factory<GosUslugiRepository> {
  private final Provider<MobileApi> apiProvider;

  private final Provider<DataStash> dataStashProvider;

  public GosUslugiRepository_Factory(Provider<MobileApi> apiProvider,
      Provider<DataStash> dataStashProvider) {
    this.apiProvider = apiProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public GosUslugiRepository get() {
    // Both providers are queried on every call, api first because Java evaluates arguments left to
    // right. Nothing is stored, so each get() builds a new repository.
    return newInstance(apiProvider.get(), dataStashProvider.get());
  }

  public static GosUslugiRepository_Factory create(Provider<MobileApi> apiProvider,
      Provider<DataStash> dataStashProvider) {
    return new GosUslugiRepository_Factory(apiProvider, dataStashProvider);
  }

  // A static path that constructs the repository straight from ready values, without touching any
  // provider.
  public static GosUslugiRepository newInstance(MobileApi api, DataStash dataStash) {
    return new GosUslugiRepository(api, dataStash);
  }
}

/*
 * Builds ServiceRepository objects for Dagger. Each get() draws a MobileApi and a DataStash from
 * the two providers and passes both to the ServiceRepository constructor.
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
public final class ServiceRepository_Factory implements Factory<ServiceRepository> {
  private final Provider<MobileApi> apiProvider;

  private final Provider<DataStash> dataStashProvider;

  public ServiceRepository_Factory(Provider<MobileApi> apiProvider,
      Provider<DataStash> dataStashProvider) {
    this.apiProvider = apiProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public ServiceRepository get() {
    // Both providers are queried on every call, api first, and this class keeps no instance, so
    // repeated calls create distinct repositories.
    return newInstance(apiProvider.get(), dataStashProvider.get());
  }

  public static ServiceRepository_Factory create(Provider<MobileApi> apiProvider,
      Provider<DataStash> dataStashProvider) {
    return new ServiceRepository_Factory(apiProvider, dataStashProvider);
  }

  // Constructs the repository straight from resolved values, skipping the providers entirely.
  public static ServiceRepository newInstance(MobileApi api, DataStash dataStash) {
    return new ServiceRepository(api, dataStash);
  }
}

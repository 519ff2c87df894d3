/*
 * Supplies UserRepository objects for Dagger. Each get() takes a MobileApi and a DataStash from
 * their providers and passes both to the UserRepository constructor.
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
public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<MobileApi> apiProvider;

  private final Provider<DataStash> dataStashProvider;

  public UserRepository_Factory(Provider<MobileApi> apiProvider,
      Provider<DataStash> dataStashProvider) {
    this.apiProvider = apiProvider;
    this.dataStashProvider = dataStashProvider;
  }

  @Override
  public UserRepository get() {
    // Both providers are read on every call, api first, and this class caches nothing, so each
    // get() constructs a new repository.
    return newInstance(apiProvider.get(), dataStashProvider.get());
  }

  public static UserRepository_Factory create(Provider<MobileApi> apiProvider,
      Provider<DataStash> dataStashProvider) {
    return new UserRepository_Factory(apiProvider, dataStashProvider);
  }

  // Static shortcut that builds the repository from already-resolved values without the providers.
  public static UserRepository newInstance(MobileApi api, DataStash dataStash) {
    return new UserRepository(api, dataStash);
  }
}

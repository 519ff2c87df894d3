/*
 * Supplies SpeedTestRepository objects for Dagger. On each get(), a MobileApi and an Android
 * Context are taken from their providers and handed to the SpeedTestRepository constructor.
 */
package com.dalnonor.intouch.network.repository;

import android.content.Context;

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
public final class SpeedTestRepository_Factory implements Factory<SpeedTestRepository> {
  private final Provider<MobileApi> apiProvider;

  private final Provider<Context> contextProvider;

  public SpeedTestRepository_Factory(Provider<MobileApi> apiProvider,
      Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SpeedTestRepository get() {
    // Each call reads both providers, api before context, and nothing is cached, so every get()
    // produces a new repository.
    return newInstance(apiProvider.get(), contextProvider.get());
  }

  public static SpeedTestRepository_Factory create(Provider<MobileApi> apiProvider,
      Provider<Context> contextProvider) {
    return new SpeedTestRepository_Factory(apiProvider, contextProvider);
  }

  // Static path that builds the repository from a ready MobileApi and Context without any
  // provider.
  public static SpeedTestRepository newInstance(MobileApi api, Context context) {
    return new SpeedTestRepository(api, context);
  }
}

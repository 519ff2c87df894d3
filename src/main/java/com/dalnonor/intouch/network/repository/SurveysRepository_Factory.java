/*
 * Builds SurveysRepository objects for Dagger: each get() pulls a MobileApi from the held provider
 * and passes it to the SurveysRepository constructor.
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
public final class SurveysRepository_Factory implements Factory<SurveysRepository> {
  private final Provider<MobileApi> apiProvider;

  public SurveysRepository_Factory(Provider<MobileApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SurveysRepository get() {
    // The provider is consulted on every call and no instance is stored, so each get() returns a
    // separate repository.
    return newInstance(apiProvider.get());
  }

  public static SurveysRepository_Factory create(Provider<MobileApi> apiProvider) {
    return new SurveysRepository_Factory(apiProvider);
  }

  public static SurveysRepository newInstance(MobileApi api) {
    return new SurveysRepository(api);
  }
}

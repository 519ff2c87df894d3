/*
 * Builds QrRepository objects for Dagger by taking a MobileApi from the held provider on each
 * get() call and passing it to the constructor.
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
public final class QrRepository_Factory implements Factory<QrRepository> {
  private final Provider<MobileApi> apiProvider;

  public QrRepository_Factory(Provider<MobileApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public QrRepository get() {
    // No instance is kept, so each call asks the provider again and constructs a separate
    // QrRepository.
    return newInstance(apiProvider.get());
  }

  public static QrRepository_Factory create(Provider<MobileApi> apiProvider) {
    return new QrRepository_Factory(apiProvider);
  }

  public static QrRepository newInstance(MobileApi api) {
    return new QrRepository(api);
  }
}

/*
 * Supplies PaymentRepository objects for Dagger: each get() takes a PaymentApi from its provider
 * and passes it to the PaymentRepository constructor.
 */
package com.dalnonor.intouch.network.repository;

import com.dalnonor.intouch.network.PaymentApi;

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
public final class PaymentRepository_Factory implements Factory<PaymentRepository> {
  private final Provider<PaymentApi> apiProvider;

  public PaymentRepository_Factory(Provider<PaymentApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentRepository get() {
    // The provider is asked on every call and nothing is cached here, so each get() returns a new
    // repository.
    return newInstance(apiProvider.get());
  }

  public static PaymentRepository_Factory create(Provider<PaymentApi> apiProvider) {
    return new PaymentRepository_Factory(apiProvider);
  }

  public static PaymentRepository newInstance(PaymentApi api) {
    return new PaymentRepository(api);
  }
}

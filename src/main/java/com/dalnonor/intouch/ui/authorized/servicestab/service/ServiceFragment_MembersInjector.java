/*
 * Fills the presenter field of an already constructed ServiceFragment with a ServicePresenter
 * taken from a Provider. injectMembers fetches the presenter and hands it to the static
 * injectPresenter, which writes the field directly.
 */
package com.dalnonor.intouch.ui.authorized.servicestab.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ServiceFragment_MembersInjector implements MembersInjector<ServiceFragment> {
  private final Provider<ServicePresenter> presenterProvider;

  public ServiceFragment_MembersInjector(Provider<ServicePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServiceFragment> create(
      Provider<ServicePresenter> presenterProvider) {
    return new ServiceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServiceFragment instance) {
    // A new get() call is made on every injection, so the provider's binding decides whether a
    // fragment gets a shared presenter or a fresh one.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.servicestab.service.ServiceFragment.presenter")
  public static void injectPresenter(ServiceFragment instance, ServicePresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Fills the presenter field of an already constructed ServicesFragment with a ServicesPresenter
 * taken from a Provider. injectMembers fetches the presenter and hands it to the static
 * injectPresenter, which writes the field directly.
 */
package com.dalnonor.intouch.ui.authorized.servicestab;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ServicesFragment_MembersInjector implements MembersInjector<ServicesFragment> {
  private final Provider<ServicesPresenter> presenterProvider;

  public ServicesFragment_MembersInjector(Provider<ServicesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServicesFragment> create(
      Provider<ServicesPresenter> presenterProvider) {
    return new ServicesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServicesFragment instance) {
    // A new get() call is made on every injection, so the provider's binding decides whether a
    // fragment gets a shared presenter or a fresh one.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.servicestab.ServicesFragment.presenter")
  public static void injectPresenter(ServicesFragment instance, ServicesPresenter presenter) {
    instance.presenter = presenter;
  }
}

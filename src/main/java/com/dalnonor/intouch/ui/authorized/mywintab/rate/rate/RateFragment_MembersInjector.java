/*
 * A Dagger members injector that sets the presenter field of an existing RateFragment.
 * injectMembers asks the provider for a RatePresenter on every call and passes it to the static
 * injectPresenter. Other code can also call injectPresenter directly to assign a presenter it
 * already has.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.rate.rate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RateFragment_MembersInjector implements MembersInjector<RateFragment> {
  /**
   * Queried once per injectMembers call; whether the presenter is new or shared depends on how it
   * is bound.
   */
  private final Provider<RatePresenter> presenterProvider;

  public RateFragment_MembersInjector(Provider<RatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RateFragment> create(Provider<RatePresenter> presenterProvider) {
    return new RateFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RateFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.mywintab.rate.rate.RateFragment.presenter")
  public static void injectPresenter(RateFragment instance, RatePresenter presenter) {
    // Writes the field directly, so RateFragment.presenter must not be private.
    instance.presenter = presenter;
  }
}

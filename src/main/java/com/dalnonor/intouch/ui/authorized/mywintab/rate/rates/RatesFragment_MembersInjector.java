/*
 * A Dagger members injector that sets the presenter field of an existing RatesFragment.
 * injectMembers fetches a RatesPresenter from the provider on every call and delegates to the
 * static injectPresenter. Other code can also call injectPresenter directly with a presenter it
 * already has.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.rate.rates;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RatesFragment_MembersInjector implements MembersInjector<RatesFragment> {
  /**
   * Queried once per injectMembers call; whether the presenter is shared depends on its binding.
   */
  private final Provider<RatesPresenter> presenterProvider;

  public RatesFragment_MembersInjector(Provider<RatesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RatesFragment> create(Provider<RatesPresenter> presenterProvider) {
    return new RatesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RatesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.mywintab.rate.rates.RatesFragment.presenter")
  public static void injectPresenter(RatesFragment instance, RatesPresenter presenter) {
    // Direct field write, so RatesFragment.presenter must not be private.
    instance.presenter = presenter;
  }
}

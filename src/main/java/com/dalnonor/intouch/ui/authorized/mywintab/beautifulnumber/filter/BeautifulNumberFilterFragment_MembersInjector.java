/*
 * Lets Dagger fill the presenter field of a BeautifulNumberFilterFragment. injectMembers takes one
 * presenter from the provider per call and assigns it directly, which requires the field to be
 * reachable from this package. Injecting twice replaces the first presenter with whatever the
 * provider returns next.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.filter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BeautifulNumberFilterFragment_MembersInjector implements MembersInjector<BeautifulNumberFilterFragment> {
  private final Provider<BeautifulNumberFilterPresenter> presenterProvider;

  public BeautifulNumberFilterFragment_MembersInjector(
      Provider<BeautifulNumberFilterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BeautifulNumberFilterFragment> create(
      Provider<BeautifulNumberFilterPresenter> presenterProvider) {
    return new BeautifulNumberFilterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BeautifulNumberFilterFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Usable without an injector instance when a presenter is already available.
   */
  @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.filter.BeautifulNumberFilterFragment.presenter")
  public static void injectPresenter(BeautifulNumberFilterFragment instance,
      BeautifulNumberFilterPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Lets Dagger fill the presenter field of a BeautifulNumberFragment from a provider. injectMembers
 * takes one presenter from the provider on each call and writes it straight into the field. The
 * injector must therefore run before the fragment first uses that field.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BeautifulNumberFragment_MembersInjector implements MembersInjector<BeautifulNumberFragment> {
  private final Provider<BeautifulNumberPresenter> presenterProvider;

  public BeautifulNumberFragment_MembersInjector(Provider<BeautifulNumberPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BeautifulNumberFragment> create(
      Provider<BeautifulNumberPresenter> presenterProvider) {
    return new BeautifulNumberFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BeautifulNumberFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the field can also be set directly with a presenter already in hand, without a
   * provider or an injector instance.
   */
  @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.BeautifulNumberFragment.presenter")
  public static void injectPresenter(BeautifulNumberFragment instance,
      BeautifulNumberPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Assigns a WalletPresenter from a Dagger provider to the presenter field of a WalletFragment.
 * injectMembers fetches one presenter per call and passes it to the static injectPresenter, which
 * does the bare field write and can also be called directly with a presenter already in hand.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.wallet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
  private final Provider<WalletPresenter> presenterProvider;

  public WalletFragment_MembersInjector(Provider<WalletPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletFragment> create(Provider<WalletPresenter> presenterProvider) {
    return new WalletFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalletFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.mywintab.wallet.WalletFragment.presenter")
  public static void injectPresenter(WalletFragment instance, WalletPresenter presenter) {
    // Writes the field directly, so it cannot be private.
    instance.presenter = presenter;
  }
}

/*
 * Sets the presenter field of a GosUslugiFragment: injectMembers asks the stored Provider for one
 * GosUslugiPresenter and hands it to the static injectPresenter, which writes the field directly.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_uslugi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GosUslugiFragment_MembersInjector implements MembersInjector<GosUslugiFragment> {
  /**
   * Asked once per injectMembers call, so injecting the same fragment twice fetches a presenter
   * twice and the second result overwrites the first.
   */
  private final Provider<GosUslugiPresenter> presenterProvider;

  public GosUslugiFragment_MembersInjector(Provider<GosUslugiPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(GosUslugiFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<GosUslugiFragment> create(
      Provider<GosUslugiPresenter> presenterProvider) {
    return new GosUslugiFragment_MembersInjector(presenterProvider);
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_uslugi.GosUslugiFragment.presenter")
  public static void injectPresenter(GosUslugiFragment instance, GosUslugiPresenter presenter) {
    // Plain assignment with no null check; the field cannot be private, since this class writes it
    // from outside GosUslugiFragment.
    instance.presenter = presenter;
  }
}

/*
 * Dagger member injector that sets SettingsFragment's presenter field from a Provider. The
 * presenter is fetched from the provider on each injectMembers call, so whether fragments share
 * one instance depends on the provider's scope.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsPresenter> presenterProvider) {
    return new SettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Asks the provider once per injection. The actual field write is done by the static
    // injectPresenter.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.mywintab.users.settings.main.SettingsFragment.presenter")
  public static void injectPresenter(SettingsFragment instance, SettingsPresenter presenter) {
    // Direct field write, so the presenter field must be visible to this class from within the
    // same package.
    instance.presenter = presenter;
  }
}

/*
 * Sets the presenter field of a UserSecurityFragment from a Dagger provider: injectMembers pulls
 * one presenter per call and hands it to injectPresenter, which writes it straight into the
 * fragment's field, so that field must stay visible to this package.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.security;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UserSecurityFragment_MembersInjector implements MembersInjector<UserSecurityFragment> {
  private final Provider<UserSecurityPresenter> presenterProvider;

  public UserSecurityFragment_MembersInjector(Provider<UserSecurityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserSecurityFragment> create(
      Provider<UserSecurityPresenter> presenterProvider) {
    return new UserSecurityFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserSecurityFragment instance) {
    // Calling this twice on one fragment asks the provider again and overwrites the earlier
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.mywintab.users.settings.security.UserSecurityFragment.presenter")
  public static void injectPresenter(UserSecurityFragment instance,
      UserSecurityPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Dagger member injector that sets UserProfileFragment's presenter field from a Provider. The
 * presenter is fetched on each injectMembers call, so whether fragments share one instance depends
 * on the provider's scope.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<UserProfilePresenter> presenterProvider;

  public UserProfileFragment_MembersInjector(Provider<UserProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserProfileFragment> create(
      Provider<UserProfilePresenter> presenterProvider) {
    return new UserProfileFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    // Asks the provider once per injection and hands the result to the static injectPresenter,
    // which other Dagger code can also call directly.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.mywintab.users.settings.profile.UserProfileFragment.presenter")
  public static void injectPresenter(UserProfileFragment instance, UserProfilePresenter presenter) {
    // Direct field write, so the presenter field must be visible to this class from within the
    // same package.
    instance.presenter = presenter;
  }
}

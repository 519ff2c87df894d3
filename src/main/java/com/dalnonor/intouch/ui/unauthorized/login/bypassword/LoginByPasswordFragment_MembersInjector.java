/*
 * Injects a LoginByPasswordPresenter into the presenter field of an existing
 * LoginByPasswordFragment, taking the presenter from a provider held since construction.
 */
package com.dalnonor.intouch.ui.unauthorized.login.bypassword;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LoginByPasswordFragment_MembersInjector implements MembersInjector<LoginByPasswordFragment> {
  private final Provider<LoginByPasswordPresenter> presenterProvider;

  public LoginByPasswordFragment_MembersInjector(
      Provider<LoginByPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginByPasswordFragment> create(
      Provider<LoginByPasswordPresenter> presenterProvider) {
    return new LoginByPasswordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginByPasswordFragment instance) {
    // There is one provider lookup per call, so injecting the same fragment twice replaces the
    // first presenter with whatever the provider returns next.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This method is static, so code that already holds a presenter can set the field directly
   * without going through a provider.
   */
  @InjectedFieldSignature("com.dalnonor.intouch.ui.unauthorized.login.bypassword.LoginByPasswordFragment.presenter")
  public static void injectPresenter(LoginByPasswordFragment instance,
      LoginByPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}

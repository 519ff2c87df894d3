/*
 * Sets the presenter field of an existing SSOFragment from a presenter provider, implementing
 * Dagger's MembersInjector so the dependency is filled in after the fragment object has been
 * created.
 */
package com.dalnonor.intouch.ui.ssowebview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SSOFragment_MembersInjector implements MembersInjector<SSOFragment> {
  private final Provider<SSOPresenter> presenterProvider;

  public SSOFragment_MembersInjector(Provider<SSOPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SSOFragment> create(Provider<SSOPresenter> presenterProvider) {
    return new SSOFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SSOFragment instance) {
    // The provider is asked for a presenter on every call, so injecting the same fragment twice
    // fetches twice and the second value replaces the first.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.ssowebview.SSOFragment.presenter")
  public static void injectPresenter(SSOFragment instance, SSOPresenter presenter) {
    instance.presenter = presenter;
  }
}

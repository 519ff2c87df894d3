/*
 * Fills the presenter field of a TermsFragment under Dagger's MembersInjector contract. Each
 * injectMembers call pulls one TermsPresenter from the held provider and assigns it directly to
 * the fragment's field, which must be reachable from this package.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.terms;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TermsFragment_MembersInjector implements MembersInjector<TermsFragment> {
  private final Provider<TermsPresenter> presenterProvider;

  public TermsFragment_MembersInjector(Provider<TermsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TermsFragment> create(
      Provider<TermsPresenter> presenterProvider) {
    return new TermsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TermsFragment instance) {
    // The provider is asked on every injection, so sharing of one presenter between fragments
    // depends on the provider's scoping, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.terms.TermsFragment.presenter")
  public static void injectPresenter(TermsFragment instance, TermsPresenter presenter) {
    instance.presenter = presenter;
  }
}

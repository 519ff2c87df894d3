/*
 * Puts the presenter into the fragment's presenter field. injectMembers gets a presenter from the
 * provider and hands it to the static injectPresenter, which writes the field directly.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.detail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AutoPaymentFragment_MembersInjector implements MembersInjector<AutoPaymentFragment> {
  private final Provider<AutoPaymentPresenter> presenterProvider;

  public AutoPaymentFragment_MembersInjector(Provider<AutoPaymentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AutoPaymentFragment> create(
      Provider<AutoPaymentPresenter> presenterProvider) {
    return new AutoPaymentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AutoPaymentFragment instance) {
    // The provider is queried on every call, so whether two fragments share a presenter depends on
    // how that binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.detail.AutoPaymentFragment.presenter")
  public static void injectPresenter(AutoPaymentFragment instance,
      AutoPaymentPresenter presenter) {
    // The field is assigned directly, so it must not be private to the fragment.
    instance.presenter = presenter;
  }
}

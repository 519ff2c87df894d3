/*
 * Puts the list presenter into the list fragment's presenter field. injectMembers gets one
 * presenter from the provider and passes it to the static injectPresenter, which assigns the
 * field.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AutoPaymentListFragment_MembersInjector implements MembersInjector<AutoPaymentListFragment> {
  private final Provider<AutoPaymentListPresenter> presenterProvider;

  public AutoPaymentListFragment_MembersInjector(
      Provider<AutoPaymentListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AutoPaymentListFragment> create(
      Provider<AutoPaymentListPresenter> presenterProvider) {
    return new AutoPaymentListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AutoPaymentListFragment instance) {
    // The provider is queried on every call, so the presenter's scope binding decides whether
    // repeated injections share one presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.list.AutoPaymentListFragment.presenter")
  public static void injectPresenter(AutoPaymentListFragment instance,
      AutoPaymentListPresenter presenter) {
    // The field is written directly, so it must be visible from this package.
    instance.presenter = presenter;
  }
}

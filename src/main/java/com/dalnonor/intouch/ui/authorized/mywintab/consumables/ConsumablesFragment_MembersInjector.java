/*
 * Fills the presenter field of a ConsumablesFragment under Dagger's MembersInjector contract. Each
 * injectMembers call pulls one ConsumablesPresenter from the held provider and assigns it directly
 * to the fragment's field. For that, the fragment must already exist and the field must be
 * reachable from this package.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.consumables;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ConsumablesFragment_MembersInjector implements MembersInjector<ConsumablesFragment> {
  private final Provider<ConsumablesPresenter> presenterProvider;

  public ConsumablesFragment_MembersInjector(Provider<ConsumablesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConsumablesFragment> create(
      Provider<ConsumablesPresenter> presenterProvider) {
    return new ConsumablesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConsumablesFragment instance) {
    // The provider is asked again on every injection, so whether two fragments share one presenter
    // depends on how that provider is scoped, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.mywintab.consumables.ConsumablesFragment.presenter")
  public static void injectPresenter(ConsumablesFragment instance,
      ConsumablesPresenter presenter) {
    instance.presenter = presenter;
  }
}

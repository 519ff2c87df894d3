/*
 * Dagger members injector that sets the presenter field of an existing StatisticsFragment: create
 * wraps a presenter provider, and injectMembers asks it for a presenter and hands that to the
 * static injectPresenter, which does the assignment.
 */
package com.dalnonor.intouch.ui.authorized.historytab.statistics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class StatisticsFragment_MembersInjector implements MembersInjector<StatisticsFragment> {
  private final Provider<StatisticsPresenter> presenterProvider;

  public StatisticsFragment_MembersInjector(Provider<StatisticsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StatisticsFragment> create(
      Provider<StatisticsPresenter> presenterProvider) {
    return new StatisticsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StatisticsFragment instance) {
    // Calls get on every injection, so whether repeated injections share one presenter is decided
    // by the provider's binding, not here.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.historytab.statistics.StatisticsFragment.presenter")
  public static void injectPresenter(StatisticsFragment instance, StatisticsPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Injects the single presenter field of an OfficesListFragment. create wraps the component's
 * presenter provider, and injectMembers asks it for a value and writes it through injectPresenter.
 * The field is assigned directly from this class, so it must stay non-private.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.offices.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class OfficesListFragment_MembersInjector implements MembersInjector<OfficesListFragment> {
  private final Provider<OfficesListPresenter> presenterProvider;

  public OfficesListFragment_MembersInjector(Provider<OfficesListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OfficesListFragment> create(
      Provider<OfficesListPresenter> presenterProvider) {
    return new OfficesListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OfficesListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the component can set the field with a presenter it already holds. Repeated calls
   * replace the previous presenter.
   */
  @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.supporttab.offices.list.OfficesListFragment.presenter")
  public static void injectPresenter(OfficesListFragment instance, OfficesListPresenter presenter) {
    instance.presenter = presenter;
  }
}

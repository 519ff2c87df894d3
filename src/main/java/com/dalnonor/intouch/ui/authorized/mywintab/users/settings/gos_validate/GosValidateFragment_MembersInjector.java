/*
 * Fills the presenter field of a GosValidateFragment: injectMembers takes one GosValidatePresenter
 * from the stored Provider and passes it to the static injectPresenter, which writes the field
 * directly.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_validate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GosValidateFragment_MembersInjector implements MembersInjector<GosValidateFragment> {
  /**
   * Resolved on every injectMembers call rather than at construction, so injecting the same
   * fragment again replaces its presenter with whatever the provider returns then.
   */
  private final Provider<GosValidatePresenter> presenterProvider;

  public GosValidateFragment_MembersInjector(Provider<GosValidatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(GosValidateFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<GosValidateFragment> create(
      Provider<GosValidatePresenter> presenterProvider) {
    return new GosValidateFragment_MembersInjector(presenterProvider);
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_validate.GosValidateFragment.presenter")
  public static void injectPresenter(GosValidateFragment instance, GosValidatePresenter presenter) {
    // Direct assignment with no null check; the field must not be private, since this class writes
    // it from outside GosValidateFragment.
    instance.presenter = presenter;
  }
}

/*
 * Dagger members injector that sets the presenter field of an existing MyWinFragment:
 * injectMembers takes one presenter from the stored provider and passes it to the static
 * injectPresenter, which assigns the field directly.
 */
package com.dalnonor.intouch.ui.authorized.mywintab;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MyWinFragment_MembersInjector implements MembersInjector<MyWinFragment> {
  private final Provider<MyWinPresenter> presenterProvider;

  public MyWinFragment_MembersInjector(Provider<MyWinPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyWinFragment> create(Provider<MyWinPresenter> presenterProvider) {
    return new MyWinFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyWinFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.mywintab.MyWinFragment.presenter")
  public static void injectPresenter(MyWinFragment instance, MyWinPresenter presenter) {
    // Direct field write, so the fragment's presenter field must be visible from this package;
    // calling this again replaces the previous presenter.
    instance.presenter = presenter;
  }
}

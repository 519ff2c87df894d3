/*
 * Fills three fields of an OfficesMainFragment from Dagger providers: its presenter, its animation
 * helper, and the navigator holder bound under the tab-router qualifier with value SHOPS. The
 * component builds the injector through create, passing one provider per field. injectMembers asks
 * each provider for a value when it runs and hands that value to the matching static setter. The
 * setters assign the fields directly, so those fields must stay non-private and keep the names
 * recorded in the field-signature annotations.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.offices;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.dalnonor.intouch.di.annotation.AppTabRouterValue;
import com.dalnonor.intouch.di.annotation.TabRouter;
import com.dalnonor.intouch.utils.AnimationHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("com.dalnonor.intouch.di.annotation.TabRouter")
public final class OfficesMainFragment_MembersInjector implements MembersInjector<OfficesMainFragment> {
  /**
   * Supplies the value for the fragment's presenter field. Like the other two providers, it is
   * asked for a value only inside injectMembers, never in the constructor.
   */
  private final Provider<OfficesMainPresenter> presenterProvider;

  private final Provider<AnimationHelper> animatorProvider;

  private final Provider<NavigatorHolder> tabNavigatorHolderProvider;

  public OfficesMainFragment_MembersInjector(Provider<OfficesMainPresenter> presenterProvider,
      Provider<AnimationHelper> animatorProvider,
      Provider<NavigatorHolder> tabNavigatorHolderProvider) {
    this.presenterProvider = presenterProvider;
    this.animatorProvider = animatorProvider;
    this.tabNavigatorHolderProvider = tabNavigatorHolderProvider;
  }

  public static MembersInjector<OfficesMainFragment> create(
      Provider<OfficesMainPresenter> presenterProvider, Provider<AnimationHelper> animatorProvider,
      Provider<NavigatorHolder> tabNavigatorHolderProvider) {
    return new OfficesMainFragment_MembersInjector(presenterProvider, animatorProvider, tabNavigatorHolderProvider);
  }

  @Override
  public void injectMembers(OfficesMainFragment instance) {
    // The three setters run in field order, and each provider is read once per call. Calling
    // injectMembers a second time asks every provider again and overwrites all three fields.
    injectPresenter(instance, presenterProvider.get());
    injectAnimator(instance, animatorProvider.get());
    injectTabNavigatorHolder(instance, tabNavigatorHolderProvider.get());
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.supporttab.offices.OfficesMainFragment.presenter")
  public static void injectPresenter(OfficesMainFragment instance, OfficesMainPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.supporttab.offices.OfficesMainFragment.animator")
  public static void injectAnimator(OfficesMainFragment instance, AnimationHelper animator) {
    instance.animator = animator;
  }

  /**
   * The SHOPS tab-router qualifier selects which NavigatorHolder binding the component supplies
   * here. A holder bound under another qualifier value has the same type, so only this annotation
   * keeps the bindings apart.
   */
  @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.supporttab.offices.OfficesMainFragment.tabNavigatorHolder")
  @TabRouter(AppTabRouterValue.SHOPS)
  public static void injectTabNavigatorHolder(OfficesMainFragment instance,
      NavigatorHolder tabNavigatorHolder) {
    instance.tabNavigatorHolder = tabNavigatorHolder;
  }
}

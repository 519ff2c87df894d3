/*
 * Dagger members injector that fills the navigation, animation, event-bus, storage, push and
 * widget dependencies of a BaseActivity. Each dependency comes from its own Provider held since
 * construction, and injectMembers asks every provider for a value at call time and hands it to a
 * public static setter that writes the matching field directly. Because the setters assign fields,
 * those fields in BaseActivity must not be private. The setters are static, so a single field can
 * also be set without an injector instance.
 */
package com.dalnonor.intouch.ui.base;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import com.dalnonor.intouch.data.DataStash;
import com.dalnonor.intouch.utils.AnimationHelper;
import com.dalnonor.intouch.utils.AppWidgetUtils;
import com.dalnonor.intouch.utils.PushUtils;
import com.dalnonor.intouch.utils.RxBus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Providers are kept instead of values, so each injectMembers call triggers a fresh get();
   * whether it yields the same object each time depends on the binding's scope.
   */
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<AnimationHelper> animatorProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<DataStash> dataStashProvider;

  private final Provider<PushUtils> pushUtilsProvider;

  private final Provider<AppWidgetUtils> appWidgetUtilsProvider;

  /**
   * Every parameter has a distinct type, so swapping two arguments fails to compile rather than
   * misassigning a dependency.
   */
  public BaseActivity_MembersInjector(Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<Router> routerProvider, Provider<AnimationHelper> animatorProvider,
      Provider<RxBus> rxBusProvider, Provider<DataStash> dataStashProvider,
      Provider<PushUtils> pushUtilsProvider, Provider<AppWidgetUtils> appWidgetUtilsProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.routerProvider = routerProvider;
    this.animatorProvider = animatorProvider;
    this.rxBusProvider = rxBusProvider;
    this.dataStashProvider = dataStashProvider;
    this.pushUtilsProvider = pushUtilsProvider;
    this.appWidgetUtilsProvider = appWidgetUtilsProvider;
  }

  /**
   * Static factory that only forwards its arguments, in the same order, to the constructor.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<NavigatorHolder> navigatorHolderProvider, Provider<Router> routerProvider,
      Provider<AnimationHelper> animatorProvider, Provider<RxBus> rxBusProvider,
      Provider<DataStash> dataStashProvider, Provider<PushUtils> pushUtilsProvider,
      Provider<AppWidgetUtils> appWidgetUtilsProvider) {
    return new BaseActivity_MembersInjector(navigatorHolderProvider, routerProvider, animatorProvider, rxBusProvider, dataStashProvider, pushUtilsProvider, appWidgetUtilsProvider);
  }

  /**
   * The annotation records which BaseActivity field this setter writes; the plain assignment needs
   * that field to be reachable from this package.
   */
  @InjectedFieldSignature("com.dalnonor.intouch.ui.base.BaseActivity.animator")
  public static void injectAnimator(BaseActivity instance, AnimationHelper animator) {
    instance.animator = animator;
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.base.BaseActivity.appWidgetUtils")
  public static void injectAppWidgetUtils(BaseActivity instance, AppWidgetUtils appWidgetUtils) {
    instance.appWidgetUtils = appWidgetUtils;
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.base.BaseActivity.dataStash")
  public static void injectDataStash(BaseActivity instance, DataStash dataStash) {
    instance.dataStash = dataStash;
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.base.BaseActivity.navigatorHolder")
  public static void injectNavigatorHolder(BaseActivity instance, NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.base.BaseActivity.pushUtils")
  public static void injectPushUtils(BaseActivity instance, PushUtils pushUtils) {
    instance.pushUtils = pushUtils;
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.base.BaseActivity.router")
  public static void injectRouter(BaseActivity instance, Router router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.base.BaseActivity.rxBus")
  public static void injectRxBus(BaseActivity instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  /**
   * Fields are set in a fixed order, navigator holder first and widget utils last, each value
   * fetched right before its assignment; if a provider throws, earlier fields stay set and later
   * ones stay unassigned.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectRouter(instance, routerProvider.get());
    injectAnimator(instance, animatorProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectDataStash(instance, dataStashProvider.get());
    injectPushUtils(instance, pushUtilsProvider.get());
    injectAppWidgetUtils(instance, appWidgetUtilsProvider.get());
  }
}

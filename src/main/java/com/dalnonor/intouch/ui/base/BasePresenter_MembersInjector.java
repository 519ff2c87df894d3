/*
 * Dagger members injector that sets the navigation, context, storage, event-bus and authentication
 * fields of a BasePresenter for any view type. It follows the same pattern as the activity
 * injector: providers are held from construction, and injectMembers pulls one value from each and
 * writes it through a static setter. The Context field carries the FragmentContext qualifier, so
 * the graph must bind a Context under that qualifier for injection to resolve.
 */
package com.dalnonor.intouch.ui.base;

import android.content.Context;

import com.github.terrakok.cicerone.Router;
import com.dalnonor.intouch.data.DataStash;
import com.dalnonor.intouch.di.annotation.FragmentContext;
import com.dalnonor.intouch.network.repository.AuthRepository;
import com.dalnonor.intouch.utils.RxBus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * FragmentContext is listed here because one injected field, the context, is qualified with it.
 */
@QualifierMetadata("com.dalnonor.intouch.di.annotation.FragmentContext")
@DaggerGenerated
public final class BasePresenter_MembersInjector<V extends BaseView> implements MembersInjector<BasePresenter<V>> {
  private final Provider<Router> routerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStash> dataStashProvider;

  private final Provider<RxBus> privateRxBusProvider;

  private final Provider<AuthRepository> authRepProvider;

  public BasePresenter_MembersInjector(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
    this.privateRxBusProvider = privateRxBusProvider;
    this.authRepProvider = authRepProvider;
  }

  public static <V extends BaseView> MembersInjector<BasePresenter<V>> create(
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider, Provider<RxBus> privateRxBusProvider,
      Provider<AuthRepository> authRepProvider) {
    // V is inferred from the call site; it affects only compile-time typing of the returned
    // injector.
    return new BasePresenter_MembersInjector<V>(routerProvider, contextProvider, dataStashProvider, privateRxBusProvider, authRepProvider);
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.base.BasePresenter.authRep")
  public static <V extends BaseView> void injectAuthRep(BasePresenter<V> instance,
      AuthRepository authRep) {
    instance.authRep = authRep;
  }

  /**
   * The Context passed in must be the binding qualified with FragmentContext; an unqualified
   * Context binding does not satisfy this field.
   */
  @FragmentContext
  @InjectedFieldSignature("com.dalnonor.intouch.ui.base.BasePresenter.context")
  public static <V extends BaseView> void injectContext(BasePresenter<V> instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.base.BasePresenter.dataStash")
  public static <V extends BaseView> void injectDataStash(BasePresenter<V> instance,
      DataStash dataStash) {
    instance.dataStash = dataStash;
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.base.BasePresenter.privateRxBus")
  public static <V extends BaseView> void injectPrivateRxBus(BasePresenter<V> instance,
      RxBus privateRxBus) {
    instance.privateRxBus = privateRxBus;
  }

  @InjectedFieldSignature("com.dalnonor.intouch.ui.base.BasePresenter.router")
  public static <V extends BaseView> void injectRouter(BasePresenter<V> instance, Router router) {
    instance.router = router;
  }

  /**
   * Order is router, context, data stash, bus, repository; each provider is queried just before
   * its assignment, so a failing provider leaves every later field unset.
   */
  @Override
  public void injectMembers(BasePresenter<V> instance) {
    injectRouter(instance, routerProvider.get());
    injectContext(instance, contextProvider.get());
    injectDataStash(instance, dataStashProvider.get());
    injectPrivateRxBus(instance, privateRxBusProvider.get());
    injectAuthRep(instance, authRepProvider.get());
  }
}

/*
 * Builds WalletPresenter instances for Dagger. Unlike the security presenter, this one takes a
 * Router in its constructor, drawn from tabRouterProvider, which the qualifier metadata ties to
 * TabRouter. A second Router from routerProvider is then set as the base-presenter field, along
 * with context, data stash, bus and auth repository.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.wallet;

import android.content.Context;

import com.github.terrakok.cicerone.Router;
import com.dalnonor.intouch.data.DataStash;
import com.dalnonor.intouch.network.repository.AuthRepository;
import com.dalnonor.intouch.ui.base.BasePresenter_MembersInjector;
import com.dalnonor.intouch.utils.RxBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.dalnonor.intouch.di.annotation.FragmentScope")
@QualifierMetadata("com.dalnonor.intouch.di.annotation.TabRouter")
@DaggerGenerated
public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
  /**
   * Supplies the constructor argument. Both router providers share one type, so only their
   * bindings keep them apart, and swapping the two arguments would still compile.
   */
  private final Provider<Router> tabRouterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStash> dataStashProvider;

  private final Provider<RxBus> privateRxBusProvider;

  private final Provider<AuthRepository> authRepProvider;

  public WalletPresenter_Factory(Provider<Router> tabRouterProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider, Provider<RxBus> privateRxBusProvider,
      Provider<AuthRepository> authRepProvider) {
    this.tabRouterProvider = tabRouterProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
    this.privateRxBusProvider = privateRxBusProvider;
    this.authRepProvider = authRepProvider;
  }

  @Override
  public WalletPresenter get() {
    // Construction comes first with the tab router; the remaining five fields are injected
    // afterwards on the built object, each from its own provider.
    WalletPresenter instance = newInstance(tabRouterProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    BasePresenter_MembersInjector.injectPrivateRxBus(instance, privateRxBusProvider.get());
    BasePresenter_MembersInjector.injectAuthRep(instance, authRepProvider.get());
    return instance;
  }

  public static WalletPresenter_Factory create(Provider<Router> tabRouterProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider, Provider<RxBus> privateRxBusProvider,
      Provider<AuthRepository> authRepProvider) {
    return new WalletPresenter_Factory(tabRouterProvider, routerProvider, contextProvider, dataStashProvider, privateRxBusProvider, authRepProvider);
  }

  /**
   * Takes only the tab router, so callers using this directly must perform the five base-field
   * injections themselves.
   */
  public static WalletPresenter newInstance(Router tabRouter) {
    return new WalletPresenter(tabRouter);
  }
}

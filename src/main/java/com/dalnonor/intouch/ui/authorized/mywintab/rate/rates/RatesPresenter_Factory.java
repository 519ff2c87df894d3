/*
 * A Dagger factory for RatesPresenter. get calls the two-argument constructor with a router and a
 * user repository. It then injects the router, context, data stash, private bus and auth
 * repository into the base presenter fields. Unlike the RatePresenter factory, it supplies no
 * consumables repository. The class keeps no instance, so each get call queries all seven
 * providers and returns a new presenter.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.rate.rates;

import android.content.Context;

import com.github.terrakok.cicerone.Router;
import com.dalnonor.intouch.data.DataStash;
import com.dalnonor.intouch.network.repository.AuthRepository;
import com.dalnonor.intouch.network.repository.UserRepository;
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
public final class RatesPresenter_Factory implements Factory<RatesPresenter> {
  /**
   * Router given to the constructor. It is separate from routerProvider, whose value goes to the
   * base presenter field, so the two bindings may yield different routers.
   */
  private final Provider<Router> tabRouterProvider;

  private final Provider<UserRepository> repositoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStash> dataStashProvider;

  private final Provider<RxBus> privateRxBusProvider;

  private final Provider<AuthRepository> authRepProvider;

  public RatesPresenter_Factory(Provider<Router> tabRouterProvider,
      Provider<UserRepository> repositoryProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    this.tabRouterProvider = tabRouterProvider;
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
    this.privateRxBusProvider = privateRxBusProvider;
    this.authRepProvider = authRepProvider;
  }

  @Override
  public RatesPresenter get() {
    // The constructor runs before the injections below, so the base members are still unset while
    // it executes.
    RatesPresenter instance = newInstance(tabRouterProvider.get(), repositoryProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    BasePresenter_MembersInjector.injectPrivateRxBus(instance, privateRxBusProvider.get());
    BasePresenter_MembersInjector.injectAuthRep(instance, authRepProvider.get());
    return instance;
  }

  /**
   * Order must match the constructor. Both Router providers share one type, so swapping them
   * compiles but wires the routers the wrong way round.
   */
  public static RatesPresenter_Factory create(Provider<Router> tabRouterProvider,
      Provider<UserRepository> repositoryProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    return new RatesPresenter_Factory(tabRouterProvider, repositoryProvider, routerProvider, contextProvider, dataStashProvider, privateRxBusProvider, authRepProvider);
  }

  /**
   * Returns a presenter whose inherited fields are unset. RatesPresenter_MembersInjector can fill
   * them later.
   */
  public static RatesPresenter newInstance(Router tabRouter, UserRepository repository) {
    return new RatesPresenter(tabRouter, repository);
  }
}

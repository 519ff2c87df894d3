/*
 * Builds BeautifulNumberPresenter instances for Dagger in two stages: constructor arguments first,
 * then the fields declared by BasePresenter. get() pulls a tab Router, a UserRepository and an
 * RxBus for the constructor. It then sets router, context, data stash, private bus and auth
 * repository through BasePresenter_MembersInjector. Each call to get() reads every provider again
 * and returns a new presenter; this class itself keeps no instance.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber;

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
public final class BeautifulNumberPresenter_Factory implements Factory<BeautifulNumberPresenter> {
  /**
   * Feeds the constructor's first argument and is separate from routerProvider even though both
   * yield a Router, so the two can supply different routers, matching the TabRouter qualifier
   * listed above.
   */
  private final Provider<Router> tabRouterProvider;

  private final Provider<UserRepository> repositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStash> dataStashProvider;

  /**
   * A second RxBus provider, for the base-class field, kept apart from rxBusProvider so that the
   * constructor bus and the private bus may be different objects.
   */
  private final Provider<RxBus> privateRxBusProvider;

  private final Provider<AuthRepository> authRepProvider;

  public BeautifulNumberPresenter_Factory(Provider<Router> tabRouterProvider,
      Provider<UserRepository> repositoryProvider, Provider<RxBus> rxBusProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider, Provider<RxBus> privateRxBusProvider,
      Provider<AuthRepository> authRepProvider) {
    this.tabRouterProvider = tabRouterProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxBusProvider = rxBusProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
    this.privateRxBusProvider = privateRxBusProvider;
    this.authRepProvider = authRepProvider;
  }

  @Override
  public BeautifulNumberPresenter get() {
    // Construction comes first because the field injections below need an existing object to write
    // into.
    BeautifulNumberPresenter instance = newInstance(tabRouterProvider.get(), repositoryProvider.get(), rxBusProvider.get());
    // The five base-class fields are set in the same order as in
    // BeautifulNumberPresenter_MembersInjector, so a presenter returned here is fully set up and
    // needs no further injection pass.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    BasePresenter_MembersInjector.injectPrivateRxBus(instance, privateRxBusProvider.get());
    BasePresenter_MembersInjector.injectAuthRep(instance, authRepProvider.get());
    return instance;
  }

  public static BeautifulNumberPresenter_Factory create(Provider<Router> tabRouterProvider,
      Provider<UserRepository> repositoryProvider, Provider<RxBus> rxBusProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider, Provider<RxBus> privateRxBusProvider,
      Provider<AuthRepository> authRepProvider) {
    return new BeautifulNumberPresenter_Factory(tabRouterProvider, repositoryProvider, rxBusProvider, routerProvider, contextProvider, dataStashProvider, privateRxBusProvider, authRepProvider);
  }

  /**
   * Keeps the constructor call in one place, both for get() and for callers that already hold the
   * three dependencies; it sets none of the base-class fields.
   */
  public static BeautifulNumberPresenter newInstance(Router tabRouter, UserRepository repository,
      RxBus rxBus) {
    return new BeautifulNumberPresenter(tabRouter, repository, rxBus);
  }
}

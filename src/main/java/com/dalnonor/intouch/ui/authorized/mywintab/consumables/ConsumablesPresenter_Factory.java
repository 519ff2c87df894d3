/*
 * Builds ConsumablesPresenter instances for Dagger in two stages. First it calls the
 * three-argument constructor with a tab router, a user repository and the local consumables
 * repository. Then it fills the five BasePresenter fields through BasePresenter_MembersInjector.
 * One provider is held per dependency and each get() asks every provider afresh, so a new
 * presenter comes out of each call unless an enclosing scope caches it. The annotations name the
 * fragment scope and the TabRouter qualifier tied to this binding.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.consumables;

import android.content.Context;

import com.github.terrakok.cicerone.Router;
import com.dalnonor.intouch.data.DataStash;
import com.dalnonor.intouch.db.repository.LocalConsumablesRepository;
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
public final class ConsumablesPresenter_Factory implements Factory<ConsumablesPresenter> {
  /**
   * Supplies the router passed to the constructor; routerProvider separately supplies the router
   * written into the BasePresenter field, so the presenter can end up holding two different Router
   * objects.
   */
  private final Provider<Router> tabRouterProvider;

  private final Provider<UserRepository> repositoryProvider;

  private final Provider<LocalConsumablesRepository> consumablesDbProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStash> dataStashProvider;

  private final Provider<RxBus> privateRxBusProvider;

  private final Provider<AuthRepository> authRepProvider;

  public ConsumablesPresenter_Factory(Provider<Router> tabRouterProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<LocalConsumablesRepository> consumablesDbProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider, Provider<RxBus> privateRxBusProvider,
      Provider<AuthRepository> authRepProvider) {
    this.tabRouterProvider = tabRouterProvider;
    this.repositoryProvider = repositoryProvider;
    this.consumablesDbProvider = consumablesDbProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
    this.privateRxBusProvider = privateRxBusProvider;
    this.authRepProvider = authRepProvider;
  }

  @Override
  public ConsumablesPresenter get() {
    // Constructor arguments are resolved first and field injection follows, so while the
    // constructor runs the router, context, data stash, bus and auth repository fields are still
    // unset and constructor code cannot rely on them.
    ConsumablesPresenter instance = newInstance(tabRouterProvider.get(), repositoryProvider.get(), consumablesDbProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    BasePresenter_MembersInjector.injectPrivateRxBus(instance, privateRxBusProvider.get());
    BasePresenter_MembersInjector.injectAuthRep(instance, authRepProvider.get());
    return instance;
  }

  /**
   * Argument order must match the constructor exactly: tabRouterProvider and routerProvider share
   * the Router type, so swapping them would still compile but wire the wrong router into each
   * slot.
   */
  public static ConsumablesPresenter_Factory create(Provider<Router> tabRouterProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<LocalConsumablesRepository> consumablesDbProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider, Provider<RxBus> privateRxBusProvider,
      Provider<AuthRepository> authRepProvider) {
    return new ConsumablesPresenter_Factory(tabRouterProvider, repositoryProvider, consumablesDbProvider, routerProvider, contextProvider, dataStashProvider, privateRxBusProvider, authRepProvider);
  }

  /**
   * Only constructs the presenter; an instance obtained solely through this method has none of the
   * BasePresenter fields filled.
   */
  public static ConsumablesPresenter newInstance(Router router, UserRepository repository,
      LocalConsumablesRepository consumablesDb) {
    return new ConsumablesPresenter(router, repository, consumablesDb);
  }
}

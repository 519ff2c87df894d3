/*
 * A Dagger factory that builds a RatePresenter in two stages. get first calls the three-argument
 * constructor with a router, a user repository and a local consumables repository. It then fills
 * five base-presenter fields through BasePresenter_MembersInjector before returning the instance.
 * The class keeps no instance of its own, so each get call queries all eight providers once and
 * builds a new presenter.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.rate.rate;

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
public final class RatePresenter_Factory implements Factory<RatePresenter> {
  /**
   * Supplies the Router passed to the constructor. It is separate from routerProvider, which feeds
   * the base presenter field, so the two may deliver different routers.
   */
  private final Provider<Router> tabRouterProvider;

  private final Provider<UserRepository> repositoryProvider;

  private final Provider<LocalConsumablesRepository> consumablesRepositoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStash> dataStashProvider;

  private final Provider<RxBus> privateRxBusProvider;

  private final Provider<AuthRepository> authRepProvider;

  public RatePresenter_Factory(Provider<Router> tabRouterProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<LocalConsumablesRepository> consumablesRepositoryProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider, Provider<RxBus> privateRxBusProvider,
      Provider<AuthRepository> authRepProvider) {
    this.tabRouterProvider = tabRouterProvider;
    this.repositoryProvider = repositoryProvider;
    this.consumablesRepositoryProvider = consumablesRepositoryProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
    this.privateRxBusProvider = privateRxBusProvider;
    this.authRepProvider = authRepProvider;
  }

  @Override
  public RatePresenter get() {
    // Constructor arguments are resolved first. The constructor therefore cannot rely on the
    // router, context, data stash, bus or auth repository, because they are only set on the next
    // lines.
    RatePresenter instance = newInstance(tabRouterProvider.get(), repositoryProvider.get(), consumablesRepositoryProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    BasePresenter_MembersInjector.injectPrivateRxBus(instance, privateRxBusProvider.get());
    BasePresenter_MembersInjector.injectAuthRep(instance, authRepProvider.get());
    return instance;
  }

  /**
   * Argument order must match the constructor exactly. Both Router providers have the same type,
   * so swapping them compiles without error but wires the wrong router.
   */
  public static RatePresenter_Factory create(Provider<Router> tabRouterProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<LocalConsumablesRepository> consumablesRepositoryProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider, Provider<RxBus> privateRxBusProvider,
      Provider<AuthRepository> authRepProvider) {
    return new RatePresenter_Factory(tabRouterProvider, repositoryProvider, consumablesRepositoryProvider, routerProvider, contextProvider, dataStashProvider, privateRxBusProvider, authRepProvider);
  }

  /**
   * Builds the presenter without member injection, leaving the five base fields unset. Callers
   * using this directly must inject them afterwards, for example through
   * RatePresenter_MembersInjector.
   */
  public static RatePresenter newInstance(Router tabRouter, UserRepository repository,
      LocalConsumablesRepository consumablesRepository) {
    return new RatePresenter(tabRouter, repository, consumablesRepository);
  }
}

/*
 * Builds a ServicesPresenter in two phases. get() first resolves four dependencies and passes them
 * to the constructor through newInstance. It then resolves five more and writes them into the
 * base-presenter members through BasePresenter_MembersInjector. The nine providers are fixed at
 * construction, and create is a static shortcut for the constructor. The metadata records that the
 * presenter is bound in the fragment scope and that a Router arrives under the TabRouter
 * qualifier.
 */
package com.dalnonor.intouch.ui.authorized.servicestab;

import android.content.Context;

import com.github.terrakok.cicerone.Router;
import com.dalnonor.intouch.data.DataStash;
import com.dalnonor.intouch.network.repository.AuthRepository;
import com.dalnonor.intouch.network.repository.InfoRepository;
import com.dalnonor.intouch.network.repository.ServiceRepository;
import com.dalnonor.intouch.network.repository.WalletRepository;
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
public final class ServicesPresenter_Factory implements Factory<ServicesPresenter> {
  private final Provider<ServiceRepository> repositoryProvider;

  /**
   * Supplies the Router that goes to the constructor as tabRouter. routerProvider has the same
   * type but feeds the base injection instead.
   */
  private final Provider<Router> tabRouterProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<InfoRepository> infoRepositoryProvider;

  /**
   * Router that injectRouter writes into the base members, separate from the constructor's tab
   * router.
   */
  private final Provider<Router> routerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStash> dataStashProvider;

  private final Provider<RxBus> privateRxBusProvider;

  private final Provider<AuthRepository> authRepProvider;

  /**
   * Callers must pass the providers in exactly this order. Two parameters share the type
   * Provider<Router>, so swapping them would still compile and would give the presenter the wrong
   * routers.
   */
  public ServicesPresenter_Factory(Provider<ServiceRepository> repositoryProvider,
      Provider<Router> tabRouterProvider, Provider<WalletRepository> walletRepositoryProvider,
      Provider<InfoRepository> infoRepositoryProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tabRouterProvider = tabRouterProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.infoRepositoryProvider = infoRepositoryProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
    this.privateRxBusProvider = privateRxBusProvider;
    this.authRepProvider = authRepProvider;
  }

  @Override
  public ServicesPresenter get() {
    // Each provider is asked afresh on every get(), and this factory caches nothing, so scoping
    // depends entirely on the providers themselves.
    ServicesPresenter instance = newInstance(repositoryProvider.get(), tabRouterProvider.get(), walletRepositoryProvider.get(), infoRepositoryProvider.get());
    // Field injection happens only after the constructor returns. Code in the ServicesPresenter
    // constructor therefore cannot rely on the router, context, data stash, bus or auth repository
    // set here.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    BasePresenter_MembersInjector.injectPrivateRxBus(instance, privateRxBusProvider.get());
    BasePresenter_MembersInjector.injectAuthRep(instance, authRepProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static ServicesPresenter_Factory create(
      Provider<ServiceRepository> repositoryProvider, Provider<Router> tabRouterProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<InfoRepository> infoRepositoryProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    return new ServicesPresenter_Factory(repositoryProvider, tabRouterProvider, walletRepositoryProvider, infoRepositoryProvider, routerProvider, contextProvider, dataStashProvider, privateRxBusProvider, authRepProvider);
  }

  /**
   * Runs only the constructor and does no field injection. A caller that uses this directly must
   * still inject the five base members, for example with ServicesPresenter_MembersInjector.
   */
  public static ServicesPresenter newInstance(ServiceRepository repository, Router tabRouter,
      WalletRepository walletRepository, InfoRepository infoRepository) {
    return new ServicesPresenter(repository, tabRouter, walletRepository, infoRepository);
  }
}

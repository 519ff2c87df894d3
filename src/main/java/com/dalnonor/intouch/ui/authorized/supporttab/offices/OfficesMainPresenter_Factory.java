/*
 * Builds OfficesMainPresenter instances for the Dagger component in two stages. First, newInstance
 * runs the constructor with the info and QR repositories and two routers. Then five further
 * dependencies (router, context, data stash, private RxBus and auth repository) are assigned
 * through BasePresenter_MembersInjector's static setters. get performs both stages on every call
 * and keeps no instance, so any sharing at fragment scope has to come from how the component wraps
 * this factory. create is how the component passes in its nine providers.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.offices;

import android.content.Context;

import com.github.terrakok.cicerone.Router;
import com.dalnonor.intouch.data.DataStash;
import com.dalnonor.intouch.network.repository.AuthRepository;
import com.dalnonor.intouch.network.repository.InfoRepository;
import com.dalnonor.intouch.network.repository.QrRepository;
import com.dalnonor.intouch.ui.base.BasePresenter_MembersInjector;
import com.dalnonor.intouch.utils.RxBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("com.dalnonor.intouch.di.annotation.TabRouter")
@ScopeMetadata("com.dalnonor.intouch.di.annotation.FragmentScope")
public final class OfficesMainPresenter_Factory implements Factory<OfficesMainPresenter> {
  private final Provider<InfoRepository> repositoryProvider;

  private final Provider<QrRepository> qrRepositoryProvider;

  /**
   * Three providers here share the type Router and differ only in the qualifier the component
   * resolved for them. Their position in the constructor and create argument lists is what ties
   * each one to tabRouter, mainTabRouter or the base router, and swapping two of them still
   * compiles.
   */
  private final Provider<Router> tabRouterProvider;

  private final Provider<Router> mainTabRouterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStash> dataStashProvider;

  private final Provider<RxBus> privateRxBusProvider;

  private final Provider<AuthRepository> authRepProvider;

  public OfficesMainPresenter_Factory(Provider<InfoRepository> repositoryProvider,
      Provider<QrRepository> qrRepositoryProvider, Provider<Router> tabRouterProvider,
      Provider<Router> mainTabRouterProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    this.repositoryProvider = repositoryProvider;
    this.qrRepositoryProvider = qrRepositoryProvider;
    this.tabRouterProvider = tabRouterProvider;
    this.mainTabRouterProvider = mainTabRouterProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
    this.privateRxBusProvider = privateRxBusProvider;
    this.authRepProvider = authRepProvider;
  }

  @Override
  public OfficesMainPresenter get() {
    // The base-presenter fields are set only after newInstance returns. Anything the constructor
    // reads from router, context, data stash, RxBus or auth repository has not yet received its
    // injected value.
    OfficesMainPresenter instance = newInstance(repositoryProvider.get(), qrRepositoryProvider.get(), tabRouterProvider.get(), mainTabRouterProvider.get());

    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    BasePresenter_MembersInjector.injectPrivateRxBus(instance, privateRxBusProvider.get());
    BasePresenter_MembersInjector.injectAuthRep(instance, authRepProvider.get());
    return instance;
  }

  public static OfficesMainPresenter_Factory create(Provider<InfoRepository> repositoryProvider,
      Provider<QrRepository> qrRepositoryProvider, Provider<Router> tabRouterProvider,
      Provider<Router> mainTabRouterProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    return new OfficesMainPresenter_Factory(repositoryProvider, qrRepositoryProvider, tabRouterProvider, mainTabRouterProvider, routerProvider, contextProvider, dataStashProvider, privateRxBusProvider, authRepProvider);
  }

  /**
   * Static, so the component can call the constructor directly with values it already holds and
   * skip the providers. The argument order matches the presenter's constructor: repository, QR
   * repository, tab router, main tab router.
   */
  public static OfficesMainPresenter newInstance(InfoRepository repository,
      QrRepository qrRepository, Router tabRouter, Router mainTabRouter) {
    return new OfficesMainPresenter(repository, qrRepository, tabRouter, mainTabRouter);
  }
}

/*
 * Dagger factory that builds a StatisticsPresenter in two steps: get constructs it through
 * newInstance from the event bus, history repository and one router, then fills five BasePresenter
 * fields through BasePresenter_MembersInjector before returning it. Every get call creates a new
 * presenter and queries each of the eight providers once; this class keeps no instance between
 * calls.
 */
package com.dalnonor.intouch.ui.authorized.historytab.statistics;

import android.content.Context;

import com.github.terrakok.cicerone.Router;
import com.dalnonor.intouch.data.DataStash;
import com.dalnonor.intouch.network.repository.AuthRepository;
import com.dalnonor.intouch.network.repository.HistoryRepository;
import com.dalnonor.intouch.ui.base.BasePresenter_MembersInjector;
import com.dalnonor.intouch.utils.RxBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("com.dalnonor.intouch.di.annotation.TabRouter")
@ScopeMetadata
public final class StatisticsPresenter_Factory implements Factory<StatisticsPresenter> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  /**
   * Router handed to the constructor; it is a separate provider from routerProvider, which feeds
   * the inherited router field, so the two may yield different routers.
   */
  private final Provider<Router> mainTabRouterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStash> dataStashProvider;

  /**
   * Second RxBus source, injected into the base-class field and independent of rxBusProvider,
   * which goes to the constructor.
   */
  private final Provider<RxBus> privateRxBusProvider;

  private final Provider<AuthRepository> authRepProvider;

  public StatisticsPresenter_Factory(Provider<RxBus> rxBusProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<Router> mainTabRouterProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    this.rxBusProvider = rxBusProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.mainTabRouterProvider = mainTabRouterProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
    this.privateRxBusProvider = privateRxBusProvider;
    this.authRepProvider = authRepProvider;
  }

  @Override
  public StatisticsPresenter get() {
    StatisticsPresenter instance = newInstance(rxBusProvider.get(), historyRepositoryProvider.get(), mainTabRouterProvider.get());
    // Field injection runs only after the constructor returns, so nothing the constructor does can
    // rely on the router, context, data stash, private bus or auth repository set here.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    BasePresenter_MembersInjector.injectPrivateRxBus(instance, privateRxBusProvider.get());
    BasePresenter_MembersInjector.injectAuthRep(instance, authRepProvider.get());
    return instance;
  }

  public static StatisticsPresenter_Factory create(Provider<RxBus> rxBusProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<Router> mainTabRouterProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    return new StatisticsPresenter_Factory(rxBusProvider, historyRepositoryProvider, mainTabRouterProvider, routerProvider, contextProvider, dataStashProvider, privateRxBusProvider, authRepProvider);
  }

  /**
   * Builds the presenter from constructor arguments only; a caller using this alone gets an
   * instance whose BasePresenter fields this factory has not filled.
   */
  public static StatisticsPresenter newInstance(RxBus rxBus, HistoryRepository historyRepository,
      Router router) {
    return new StatisticsPresenter(rxBus, historyRepository, router);
  }
}

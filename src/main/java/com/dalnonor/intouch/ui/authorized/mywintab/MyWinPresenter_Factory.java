/*
 * Dagger factory that creates a MyWinPresenter: get passes ten provider results to the constructor
 * through newInstance, then sets five inherited BasePresenter fields through
 * BasePresenter_MembersInjector and returns the instance. Each of the fifteen providers is queried
 * once per get call. The class records a fragment scope and a TabRouter qualifier as metadata but
 * holds no instance itself, so every get builds a new presenter.
 */
package com.dalnonor.intouch.ui.authorized.mywintab;

import android.content.Context;

import com.github.terrakok.cicerone.Router;
import com.dalnonor.intouch.data.DataStash;
import com.dalnonor.intouch.db.repository.BlockRepository;
import com.dalnonor.intouch.db.repository.LocalConsumablesRepository;
import com.dalnonor.intouch.network.repository.AuthRepository;
import com.dalnonor.intouch.network.repository.GameRepository;
import com.dalnonor.intouch.network.repository.GosUslugiRepository;
import com.dalnonor.intouch.network.repository.InfoRepository;
import com.dalnonor.intouch.network.repository.SurveysRepository;
import com.dalnonor.intouch.network.repository.UserRepository;
import com.dalnonor.intouch.network.repository.WalletRepository;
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
public final class MyWinPresenter_Factory implements Factory<MyWinPresenter> {
  /**
   * Bus handed to the constructor; it is a separate provider from privateRxBusProvider, so the
   * constructor's bus and the inherited private bus may be different objects.
   */
  private final Provider<RxBus> rxBusProvider;

  private final Provider<UserRepository> repositoryProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<InfoRepository> infoRepositoryProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<SurveysRepository> surveysRepositoryProvider;

  private final Provider<GosUslugiRepository> gosUslugiRepositoryProvider;

  /**
   * Router passed to the constructor, distinct from routerProvider, which fills the inherited
   * router field; both have type Router, so only which provider they come from keeps them apart.
   */
  private final Provider<Router> tabRouterProvider;

  private final Provider<LocalConsumablesRepository> localConsumablesRepositoryProvider;

  private final Provider<BlockRepository> blockRepositoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStash> dataStashProvider;

  private final Provider<RxBus> privateRxBusProvider;

  private final Provider<AuthRepository> authRepProvider;

  /**
   * Only stores the providers; no dependency is requested until get runs.
   */
  public MyWinPresenter_Factory(Provider<RxBus> rxBusProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<InfoRepository> infoRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<SurveysRepository> surveysRepositoryProvider,
      Provider<GosUslugiRepository> gosUslugiRepositoryProvider,
      Provider<Router> tabRouterProvider,
      Provider<LocalConsumablesRepository> localConsumablesRepositoryProvider,
      Provider<BlockRepository> blockRepositoryProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    this.rxBusProvider = rxBusProvider;
    this.repositoryProvider = repositoryProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.infoRepositoryProvider = infoRepositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.surveysRepositoryProvider = surveysRepositoryProvider;
    this.gosUslugiRepositoryProvider = gosUslugiRepositoryProvider;
    this.tabRouterProvider = tabRouterProvider;
    this.localConsumablesRepositoryProvider = localConsumablesRepositoryProvider;
    this.blockRepositoryProvider = blockRepositoryProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
    this.privateRxBusProvider = privateRxBusProvider;
    this.authRepProvider = authRepProvider;
  }

  @Override
  public MyWinPresenter get() {
    // Providers are queried left to right in constructor-argument order; the ten values must line
    // up with the parameter order of MyWinPresenter's constructor, which newInstance repeats.
    MyWinPresenter instance = newInstance(rxBusProvider.get(), repositoryProvider.get(), walletRepositoryProvider.get(), infoRepositoryProvider.get(), gameRepositoryProvider.get(), surveysRepositoryProvider.get(), gosUslugiRepositoryProvider.get(), tabRouterProvider.get(), localConsumablesRepositoryProvider.get(), blockRepositoryProvider.get());
    // Field injection starts only once the constructor has returned, so the constructor cannot use
    // the router, context, data stash, private bus or auth repository from this factory; they are
    // set in this fixed order.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    BasePresenter_MembersInjector.injectPrivateRxBus(instance, privateRxBusProvider.get());
    BasePresenter_MembersInjector.injectAuthRep(instance, authRepProvider.get());
    return instance;
  }

  /**
   * Static entry that wraps the fifteen providers in a new factory without querying any of them.
   */
  public static MyWinPresenter_Factory create(Provider<RxBus> rxBusProvider,
      Provider<UserRepository> repositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<InfoRepository> infoRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<SurveysRepository> surveysRepositoryProvider,
      Provider<GosUslugiRepository> gosUslugiRepositoryProvider,
      Provider<Router> tabRouterProvider,
      Provider<LocalConsumablesRepository> localConsumablesRepositoryProvider,
      Provider<BlockRepository> blockRepositoryProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    return new MyWinPresenter_Factory(rxBusProvider, repositoryProvider, walletRepositoryProvider, infoRepositoryProvider, gameRepositoryProvider, surveysRepositoryProvider, gosUslugiRepositoryProvider, tabRouterProvider, localConsumablesRepositoryProvider, blockRepositoryProvider, routerProvider, contextProvider, dataStashProvider, privateRxBusProvider, authRepProvider);
  }

  /**
   * Constructor-only creation: the result lacks the five BasePresenter fields that get fills
   * afterwards, so calling this directly leaves them unset by this class.
   */
  public static MyWinPresenter newInstance(RxBus rxBus, UserRepository repository,
      WalletRepository walletRepository, InfoRepository infoRepository,
      GameRepository gameRepository, SurveysRepository surveysRepository,
      GosUslugiRepository gosUslugiRepository, Router router,
      LocalConsumablesRepository localConsumablesRepository, BlockRepository blockRepository) {
    return new MyWinPresenter(rxBus, repository, walletRepository, infoRepository, gameRepository, surveysRepository, gosUslugiRepository, router, localConsumablesRepository, blockRepository);
  }
}

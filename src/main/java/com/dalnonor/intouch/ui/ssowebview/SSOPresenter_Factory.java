/*
 * Builds SSOPresenter objects for Dagger in two stages: constructor injection with an event bus
 * and three repositories, then field injection of five inherited base-presenter members through
 * BasePresenter_MembersInjector. All nine providers are stored at construction and queried only
 * inside get, so nothing is resolved until a presenter is requested. The scope annotation records
 * that the binding belongs to the fragment scope.
 */
package com.dalnonor.intouch.ui.ssowebview;

import android.content.Context;

import com.github.terrakok.cicerone.Router;
import com.dalnonor.intouch.data.DataStash;
import com.dalnonor.intouch.network.repository.AuthRepository;
import com.dalnonor.intouch.network.repository.InfoRepository;
import com.dalnonor.intouch.network.repository.SSORepository;
import com.dalnonor.intouch.ui.base.BasePresenter_MembersInjector;
import com.dalnonor.intouch.utils.RxBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.dalnonor.intouch.di.annotation.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class SSOPresenter_Factory implements Factory<SSOPresenter> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<InfoRepository> infoRepositoryProvider;

  private final Provider<SSORepository> ssoRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStash> dataStashProvider;

  /**
   * This is a separate source from rxBusProvider. That one feeds the constructor, this one feeds
   * the inherited field, and the two are queried independently.
   */
  private final Provider<RxBus> privateRxBusProvider;

  /**
   * This is a separate source from authRepositoryProvider. That one goes to the constructor, this
   * one to the inherited field.
   */
  private final Provider<AuthRepository> authRepProvider;

  public SSOPresenter_Factory(
      Provider<RxBus> rxBusProvider,
      Provider<InfoRepository> infoRepositoryProvider,
      Provider<SSORepository> ssoRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider,
      Provider<AuthRepository> authRepProvider) {
    this.rxBusProvider = rxBusProvider;
    this.infoRepositoryProvider = infoRepositoryProvider;
    this.ssoRepositoryProvider = ssoRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
    this.privateRxBusProvider = privateRxBusProvider;
    this.authRepProvider = authRepProvider;
  }

  @Override
  public SSOPresenter get() {
    // The constructor has to run first because the field setters below need an object to write
    // into. As a result, the constructor body runs before router, context and the other inherited
    // fields are assigned and cannot rely on them.
    SSOPresenter instance = newInstance(rxBusProvider.get(), infoRepositoryProvider.get(), ssoRepositoryProvider.get(), authRepositoryProvider.get());
    // The five setters run in a fixed order, each pulling a value from its provider for this
    // presenter. If any provider throws, get throws and the partly built presenter is never
    // returned.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    BasePresenter_MembersInjector.injectPrivateRxBus(instance, privateRxBusProvider.get());
    BasePresenter_MembersInjector.injectAuthRep(instance, authRepProvider.get());
    return instance;
  }

  /**
   * This only stores the providers; no dependency is resolved until get is called.
   */
  public static SSOPresenter_Factory create(Provider<RxBus> rxBusProvider,
      Provider<InfoRepository> infoRepositoryProvider,
      Provider<SSORepository> ssoRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    return new SSOPresenter_Factory(rxBusProvider, infoRepositoryProvider, ssoRepositoryProvider, authRepositoryProvider, routerProvider, contextProvider, dataStashProvider, privateRxBusProvider, authRepProvider);
  }

  /**
   * This is a plain constructor call that does not set router, context or the other inherited
   * fields. Callers must inject those separately, as get does.
   */
  public static SSOPresenter newInstance(RxBus rxBus, InfoRepository infoRepository,
      SSORepository ssoRepository, AuthRepository authRepository) {
    return new SSOPresenter(rxBus, infoRepository, ssoRepository, authRepository);
  }
}

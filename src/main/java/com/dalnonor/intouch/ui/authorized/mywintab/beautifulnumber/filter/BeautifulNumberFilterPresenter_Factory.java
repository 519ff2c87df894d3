/*
 * Builds BeautifulNumberFilterPresenter instances for Dagger. get() creates the presenter with one
 * RxBus, then fills its five BasePresenter fields (router, context, data stash, private bus and
 * auth repository) through BasePresenter_MembersInjector. Every call reads all six providers and
 * returns a new object; this class caches nothing.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.filter;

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
@QualifierMetadata
@DaggerGenerated
public final class BeautifulNumberFilterPresenter_Factory implements Factory<BeautifulNumberFilterPresenter> {
  /**
   * The bus passed to the constructor. It is separate from privateRxBusProvider, which feeds the
   * base-class field, so the two may differ.
   */
  private final Provider<RxBus> rxBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStash> dataStashProvider;

  private final Provider<RxBus> privateRxBusProvider;

  private final Provider<AuthRepository> authRepProvider;

  public BeautifulNumberFilterPresenter_Factory(Provider<RxBus> rxBusProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider, Provider<RxBus> privateRxBusProvider,
      Provider<AuthRepository> authRepProvider) {
    this.rxBusProvider = rxBusProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
    this.privateRxBusProvider = privateRxBusProvider;
    this.authRepProvider = authRepProvider;
  }

  @Override
  public BeautifulNumberFilterPresenter get() {
    // The presenter must exist before its base-class fields can be written, so construction comes
    // first. The five injections then follow in the same order as in
    // BeautifulNumberFilterPresenter_MembersInjector.
    BeautifulNumberFilterPresenter instance = newInstance(rxBusProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    BasePresenter_MembersInjector.injectPrivateRxBus(instance, privateRxBusProvider.get());
    BasePresenter_MembersInjector.injectAuthRep(instance, authRepProvider.get());
    return instance;
  }

  public static BeautifulNumberFilterPresenter_Factory create(Provider<RxBus> rxBusProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider, Provider<RxBus> privateRxBusProvider,
      Provider<AuthRepository> authRepProvider) {
    return new BeautifulNumberFilterPresenter_Factory(rxBusProvider, routerProvider, contextProvider, dataStashProvider, privateRxBusProvider, authRepProvider);
  }

  /**
   * Constructs with the bus only; a presenter obtained here has no base-class fields set until a
   * members injector runs on it.
   */
  public static BeautifulNumberFilterPresenter newInstance(RxBus rxBus) {
    return new BeautifulNumberFilterPresenter(rxBus);
  }
}

/*
 * Creates OfficesListPresenter instances in two stages. newInstance calls the no-argument
 * constructor, and get then assigns five base-presenter dependencies (router, context, data stash,
 * private RxBus, auth repository) through BasePresenter_MembersInjector. Each get call builds and
 * fills a new presenter and stores nothing, so sharing one presenter within a fragment's scope
 * depends on how the component wraps this factory. Unlike the offices main presenter's factory,
 * every dependency supplied here arrives through fields rather than the constructor.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.offices.list;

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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.dalnonor.intouch.di.annotation.FragmentScope")
public final class OfficesListPresenter_Factory implements Factory<OfficesListPresenter> {
  private final Provider<Router> routerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStash> dataStashProvider;

  private final Provider<RxBus> privateRxBusProvider;

  private final Provider<AuthRepository> authRepProvider;

  public OfficesListPresenter_Factory(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
    this.privateRxBusProvider = privateRxBusProvider;
    this.authRepProvider = authRepProvider;
  }

  @Override
  public OfficesListPresenter get() {
    // The constructor takes nothing and the fields are set afterwards, so code in the constructor
    // cannot yet use any of the injected values.
    OfficesListPresenter instance = newInstance();

    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    BasePresenter_MembersInjector.injectPrivateRxBus(instance, privateRxBusProvider.get());
    BasePresenter_MembersInjector.injectAuthRep(instance, authRepProvider.get());
    return instance;
  }

  public static OfficesListPresenter_Factory create(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    return new OfficesListPresenter_Factory(routerProvider, contextProvider, dataStashProvider, privateRxBusProvider, authRepProvider);
  }

  /**
   * Kept separate from get so the component can build the bare presenter without the field stage.
   * The result has none of the five dependencies set.
   */
  public static OfficesListPresenter newInstance() {
    return new OfficesListPresenter();
  }
}

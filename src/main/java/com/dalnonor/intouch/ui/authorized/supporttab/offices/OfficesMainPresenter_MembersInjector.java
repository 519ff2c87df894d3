/*
 * Sets the five injected base-presenter fields on an OfficesMainPresenter that already exists. It
 * asks each provider for a value and passes it to BasePresenter_MembersInjector's static setters.
 * It covers only the field stage: the four constructor arguments that the factory passes to
 * newInstance are absent here. The steps in injectMembers mirror those in
 * OfficesMainPresenter_Factory.get, so a field added to one list needs to appear in both for the
 * two paths to fill the presenter alike.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.offices;

import android.content.Context;

import com.github.terrakok.cicerone.Router;
import com.dalnonor.intouch.data.DataStash;
import com.dalnonor.intouch.network.repository.AuthRepository;
import com.dalnonor.intouch.ui.base.BasePresenter_MembersInjector;
import com.dalnonor.intouch.utils.RxBus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class OfficesMainPresenter_MembersInjector implements MembersInjector<OfficesMainPresenter> {
  private final Provider<Router> routerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStash> dataStashProvider;

  private final Provider<RxBus> privateRxBusProvider;

  private final Provider<AuthRepository> authRepProvider;

  /**
   * Providers are stored, not called, so building the injector resolves no dependency. Values are
   * fetched only when injectMembers runs.
   */
  public OfficesMainPresenter_MembersInjector(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
    this.privateRxBusProvider = privateRxBusProvider;
    this.authRepProvider = authRepProvider;
  }

  public static MembersInjector<OfficesMainPresenter> create(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    return new OfficesMainPresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider, privateRxBusProvider, authRepProvider);
  }

  @Override
  public void injectMembers(OfficesMainPresenter instance) {
    // Router goes first and auth repository last, the same order the factory uses. Each call
    // overwrites whatever those fields held before.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    BasePresenter_MembersInjector.injectPrivateRxBus(instance, privateRxBusProvider.get());
    BasePresenter_MembersInjector.injectAuthRep(instance, authRepProvider.get());
  }
}

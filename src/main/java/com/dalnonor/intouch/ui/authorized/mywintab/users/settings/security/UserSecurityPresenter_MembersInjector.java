/*
 * Fills the five base-presenter fields of an already built UserSecurityPresenter from Dagger
 * providers, for objects that exist before injection rather than being made through the factory.
 * Each field write is delegated to BasePresenter_MembersInjector. The same five writes appear in
 * UserSecurityPresenter_Factory.get, so a change to the base presenter's injected fields touches
 * both lists.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.security;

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

@QualifierMetadata
@DaggerGenerated
public final class UserSecurityPresenter_MembersInjector implements MembersInjector<UserSecurityPresenter> {
  private final Provider<Router> routerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStash> dataStashProvider;

  private final Provider<RxBus> privateRxBusProvider;

  private final Provider<AuthRepository> authRepProvider;

  public UserSecurityPresenter_MembersInjector(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
    this.privateRxBusProvider = privateRxBusProvider;
    this.authRepProvider = authRepProvider;
  }

  public static MembersInjector<UserSecurityPresenter> create(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    return new UserSecurityPresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider, privateRxBusProvider, authRepProvider);
  }

  @Override
  public void injectMembers(UserSecurityPresenter instance) {
    // Each call draws one value from every provider in this order: router, context, data stash,
    // bus, repository. A throwing provider leaves the later fields unset.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    BasePresenter_MembersInjector.injectPrivateRxBus(instance, privateRxBusProvider.get());
    BasePresenter_MembersInjector.injectAuthRep(instance, authRepProvider.get());
  }
}

/*
 * Builds UserSecurityPresenter instances for Dagger in two steps: newInstance calls the
 * no-argument constructor, then get fills five base-presenter fields (router, context, data stash,
 * bus, auth repository) through BasePresenter_MembersInjector. The scope metadata names
 * FragmentScope for the component's binding, while the factory itself keeps no instance and caches
 * nothing. Its providers are stored at construction and queried only inside get.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.security;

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
public final class UserSecurityPresenter_Factory implements Factory<UserSecurityPresenter> {
  private final Provider<Router> routerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStash> dataStashProvider;

  private final Provider<RxBus> privateRxBusProvider;

  private final Provider<AuthRepository> authRepProvider;

  public UserSecurityPresenter_Factory(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
    this.privateRxBusProvider = privateRxBusProvider;
    this.authRepProvider = authRepProvider;
  }

  @Override
  public UserSecurityPresenter get() {
    // Each get call constructs a fresh presenter; injection has to follow construction because the
    // fields are assigned on an existing object.
    UserSecurityPresenter instance = newInstance();
    // All fields are set before the presenter is returned, so callers never receive a partly
    // injected object; if any provider throws, the instance is discarded.
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    BasePresenter_MembersInjector.injectPrivateRxBus(instance, privateRxBusProvider.get());
    BasePresenter_MembersInjector.injectAuthRep(instance, authRepProvider.get());
    return instance;
  }

  public static UserSecurityPresenter_Factory create(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    return new UserSecurityPresenter_Factory(routerProvider, contextProvider, dataStashProvider, privateRxBusProvider, authRepProvider);
  }

  public static UserSecurityPresenter newInstance() {
    return new UserSecurityPresenter();
  }
}

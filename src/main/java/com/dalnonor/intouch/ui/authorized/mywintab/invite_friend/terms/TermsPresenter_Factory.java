/*
 * Builds TermsPresenter instances for Dagger in two stages. It calls the two-argument constructor
 * with a tab router and an info repository, then fills the five BasePresenter fields through
 * BasePresenter_MembersInjector. Each get() asks every provider afresh, so repeated calls produce
 * separate presenters unless an enclosing scope caches them. The annotations name the fragment
 * scope and the TabRouter qualifier tied to this binding.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.terms;

import android.content.Context;

import com.github.terrakok.cicerone.Router;
import com.dalnonor.intouch.data.DataStash;
import com.dalnonor.intouch.network.repository.AuthRepository;
import com.dalnonor.intouch.network.repository.InfoRepository;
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
public final class TermsPresenter_Factory implements Factory<TermsPresenter> {
  /**
   * Feeds the constructor's router; routerProvider separately feeds the base-class router field,
   * so the two may be different objects.
   */
  private final Provider<Router> mainTabRouterProvider;

  private final Provider<InfoRepository> infoRepositoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStash> dataStashProvider;

  private final Provider<RxBus> privateRxBusProvider;

  private final Provider<AuthRepository> authRepProvider;

  public TermsPresenter_Factory(Provider<Router> mainTabRouterProvider,
      Provider<InfoRepository> infoRepositoryProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    this.mainTabRouterProvider = mainTabRouterProvider;
    this.infoRepositoryProvider = infoRepositoryProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
    this.privateRxBusProvider = privateRxBusProvider;
    this.authRepProvider = authRepProvider;
  }

  @Override
  public TermsPresenter get() {
    // Constructor first, field injection second: the BasePresenter fields are still unset while
    // the TermsPresenter constructor runs.
    TermsPresenter instance = newInstance(mainTabRouterProvider.get(), infoRepositoryProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    BasePresenter_MembersInjector.injectPrivateRxBus(instance, privateRxBusProvider.get());
    BasePresenter_MembersInjector.injectAuthRep(instance, authRepProvider.get());
    return instance;
  }

  /**
   * Both router providers share the Router type, so a swapped argument here would compile yet wire
   * each router into the other's slot.
   */
  public static TermsPresenter_Factory create(Provider<Router> mainTabRouterProvider,
      Provider<InfoRepository> infoRepositoryProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    return new TermsPresenter_Factory(mainTabRouterProvider, infoRepositoryProvider, routerProvider, contextProvider, dataStashProvider, privateRxBusProvider, authRepProvider);
  }

  /**
   * Constructs only; a presenter obtained solely from this method has no BasePresenter fields
   * filled.
   */
  public static TermsPresenter newInstance(Router router, InfoRepository infoRepository) {
    return new TermsPresenter(router, infoRepository);
  }
}

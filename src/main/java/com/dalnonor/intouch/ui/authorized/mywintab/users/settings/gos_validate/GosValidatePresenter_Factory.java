/*
 * Produces wired GosValidatePresenter objects: get makes a bare presenter through newInstance,
 * then supplies a router, context, data stash, RxBus and auth repository through
 * BasePresenter_MembersInjector and returns it. The five providers are set once at construction
 * and each is queried once per get call, so every presenter holds what its providers return at
 * that moment. ScopeMetadata names FragmentScope, but the factory keeps no instance between calls.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_validate;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GosValidatePresenter_Factory implements Factory<GosValidatePresenter> {
  // The providers are held unresolved; none is called until get runs, so constructing the factory
  // creates no dependency.
  private final Provider<Router> routerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStash> dataStashProvider;

  private final Provider<RxBus> privateRxBusProvider;

  private final Provider<AuthRepository> authRepProvider;

  public GosValidatePresenter_Factory(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
    this.privateRxBusProvider = privateRxBusProvider;
    this.authRepProvider = authRepProvider;
  }

  @Override
  public GosValidatePresenter get() {
    // The no-argument constructor leaves every dependency unset until the five inject calls below
    // finish, so the instance must not be used before then.
    GosValidatePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    BasePresenter_MembersInjector.injectPrivateRxBus(instance, privateRxBusProvider.get());
    BasePresenter_MembersInjector.injectAuthRep(instance, authRepProvider.get());
    // A provider that throws stops get before this line, so a partly injected presenter is never
    // returned.
    return instance;
  }

  // Static equivalent of the constructor; it only stores the providers.
  public static GosValidatePresenter_Factory create(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    return new GosValidatePresenter_Factory(routerProvider, contextProvider, dataStashProvider, privateRxBusProvider, authRepProvider);
  }

  // Gives a presenter without dependencies; injection happens only in get.
  public static GosValidatePresenter newInstance() {
    return new GosValidatePresenter();
  }
}

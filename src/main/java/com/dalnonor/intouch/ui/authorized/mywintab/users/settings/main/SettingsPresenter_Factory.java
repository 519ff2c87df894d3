/*
 * Dagger factory that builds a SettingsPresenter in two stages. First it constructs the presenter
 * with a GosUslugiRepository. Then it fills five fields inherited through BasePresenter (router,
 * context, data stash, private RxBus and auth repository) via BasePresenter_MembersInjector. The
 * fragment scope is declared as metadata only: this factory itself creates a new presenter on
 * every get call, and any caching belongs to whoever holds the factory.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.main;

import android.content.Context;

import com.github.terrakok.cicerone.Router;
import com.dalnonor.intouch.data.DataStash;
import com.dalnonor.intouch.network.repository.AuthRepository;
import com.dalnonor.intouch.network.repository.GosUslugiRepository;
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
public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  /**
   * One provider per dependency. Each is read only inside get, so nothing is resolved until a
   * presenter is requested.
   */
  private final Provider<GosUslugiRepository> repositoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStash> dataStashProvider;

  private final Provider<RxBus> privateRxBusProvider;

  private final Provider<AuthRepository> authRepProvider;

  public SettingsPresenter_Factory(Provider<GosUslugiRepository> repositoryProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider, Provider<RxBus> privateRxBusProvider,
      Provider<AuthRepository> authRepProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
    this.privateRxBusProvider = privateRxBusProvider;
    this.authRepProvider = authRepProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Construction must come first because field injection needs an existing instance. Since the
    // five injections run afterwards, the SettingsPresenter constructor cannot rely on the router,
    // context, data stash, RxBus or auth repository.
    SettingsPresenter instance = newInstance(repositoryProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    BasePresenter_MembersInjector.injectPrivateRxBus(instance, privateRxBusProvider.get());
    BasePresenter_MembersInjector.injectAuthRep(instance, authRepProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor with the same six providers in the same order. Swapping
   * two providers of the same type would not be caught here.
   */
  public static SettingsPresenter_Factory create(Provider<GosUslugiRepository> repositoryProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider, Provider<RxBus> privateRxBusProvider,
      Provider<AuthRepository> authRepProvider) {
    return new SettingsPresenter_Factory(repositoryProvider, routerProvider, contextProvider, dataStashProvider, privateRxBusProvider, authRepProvider);
  }

  /**
   * Runs only the constructor, with no field injection. A presenter created this way has its
   * inherited fields unset until SettingsPresenter_MembersInjector or
   * BasePresenter_MembersInjector fills them.
   */
  public static SettingsPresenter newInstance(GosUslugiRepository repository) {
    return new SettingsPresenter(repository);
  }
}

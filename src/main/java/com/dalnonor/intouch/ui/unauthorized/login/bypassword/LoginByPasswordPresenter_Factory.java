/*
 * Builds LoginByPasswordPresenter objects for Dagger. The constructor takes an AuthRepository and
 * a WinPermission, then five inherited base-presenter fields are set through
 * BasePresenter_MembersInjector before the presenter is returned. All seven providers are stored
 * at construction and queried only in get, so each request resolves its dependencies again. The
 * scope annotation ties the binding to the fragment scope.
 */
package com.dalnonor.intouch.ui.unauthorized.login.bypassword;

import android.content.Context;

import com.github.terrakok.cicerone.Router;
import com.dalnonor.intouch.data.DataStash;
import com.dalnonor.intouch.network.repository.AuthRepository;
import com.dalnonor.intouch.tools.WinPermission;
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
public final class LoginByPasswordPresenter_Factory implements Factory<LoginByPasswordPresenter> {
  /**
   * This provider feeds the constructor. authRepProvider, of the same type, feeds the inherited
   * field instead, and the two are queried separately.
   */
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<WinPermission> winPermissionProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStash> dataStashProvider;

  private final Provider<RxBus> privateRxBusProvider;

  private final Provider<AuthRepository> authRepProvider;

  public LoginByPasswordPresenter_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<WinPermission> winPermissionProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    this.repositoryProvider = repositoryProvider;
    this.winPermissionProvider = winPermissionProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
    this.privateRxBusProvider = privateRxBusProvider;
    this.authRepProvider = authRepProvider;
  }

  @Override
  public LoginByPasswordPresenter get() {
    // Construction comes first because the setters need an object to write into. The constructor
    // body therefore runs before router, context and the rest are assigned and cannot rely on
    // them.
    LoginByPasswordPresenter instance = newInstance(repositoryProvider.get(), winPermissionProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    BasePresenter_MembersInjector.injectPrivateRxBus(instance, privateRxBusProvider.get());
    // After this last setter the presenter holds all seven dependencies. A provider that throws
    // anywhere above aborts get, and no presenter is returned.
    BasePresenter_MembersInjector.injectAuthRep(instance, authRepProvider.get());
    return instance;
  }

  public static LoginByPasswordPresenter_Factory create(Provider<AuthRepository> repositoryProvider,
      Provider<WinPermission> winPermissionProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    return new LoginByPasswordPresenter_Factory(repositoryProvider, winPermissionProvider, routerProvider, contextProvider, dataStashProvider, privateRxBusProvider, authRepProvider);
  }

  /**
   * This call skips the inherited fields, so a presenter made only through it lacks them until an
   * injector such as LoginByPasswordPresenter_MembersInjector runs.
   */
  public static LoginByPasswordPresenter newInstance(AuthRepository repository,
      WinPermission winPermission) {
    return new LoginByPasswordPresenter(repository, winPermission);
  }
}

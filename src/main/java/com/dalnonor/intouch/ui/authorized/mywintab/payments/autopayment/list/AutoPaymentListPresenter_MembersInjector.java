/*
 * Sets the five base-presenter fields (router, context, data stash, private RxBus and auth
 * repository) on an existing list presenter. The calls and their order match the factory's get.
 * The repository and the constructor's RxBus are not handled here because they are supplied at
 * construction.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.list;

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
public final class AutoPaymentListPresenter_MembersInjector implements MembersInjector<AutoPaymentListPresenter> {
  private final Provider<Router> routerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStash> dataStashProvider;

  private final Provider<RxBus> privateRxBusProvider;

  private final Provider<AuthRepository> authRepProvider;

  public AutoPaymentListPresenter_MembersInjector(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
    this.privateRxBusProvider = privateRxBusProvider;
    this.authRepProvider = authRepProvider;
  }

  public static MembersInjector<AutoPaymentListPresenter> create(Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    return new AutoPaymentListPresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider, privateRxBusProvider, authRepProvider);
  }

  @Override
  public void injectMembers(AutoPaymentListPresenter instance) {
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    BasePresenter_MembersInjector.injectPrivateRxBus(instance, privateRxBusProvider.get());
    // Calling this again replaces all five fields, but the RxBus given to the constructor stays as
    // it was.
    BasePresenter_MembersInjector.injectAuthRep(instance, authRepProvider.get());
  }
}

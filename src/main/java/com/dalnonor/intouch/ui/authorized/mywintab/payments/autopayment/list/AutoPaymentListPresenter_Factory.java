/*
 * Builds the list presenter in two steps. The payment repository and an RxBus go into the
 * constructor. Then the router, context, data stash, private RxBus and auth repository are set on
 * the inherited base fields. The fragment-scope metadata leaves it to the component whether get is
 * reached once per scope.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.list;

import android.content.Context;

import com.github.terrakok.cicerone.Router;
import com.dalnonor.intouch.data.DataStash;
import com.dalnonor.intouch.network.repository.AuthRepository;
import com.dalnonor.intouch.network.repository.PaymentRepository;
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
public final class AutoPaymentListPresenter_Factory implements Factory<AutoPaymentListPresenter> {
  private final Provider<PaymentRepository> repositoryProvider;

  /**
   * There are two RxBus providers. This one feeds the constructor, while privateRxBusProvider
   * feeds the base-class field. The graph can bind them to different buses, so events posted on
   * one may never reach listeners on the other.
   */
  private final Provider<RxBus> rxBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStash> dataStashProvider;

  private final Provider<RxBus> privateRxBusProvider;

  private final Provider<AuthRepository> authRepProvider;

  public AutoPaymentListPresenter_Factory(Provider<PaymentRepository> repositoryProvider,
      Provider<RxBus> rxBusProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    this.repositoryProvider = repositoryProvider;
    this.rxBusProvider = rxBusProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.dataStashProvider = dataStashProvider;
    this.privateRxBusProvider = privateRxBusProvider;
    this.authRepProvider = authRepProvider;
  }

  @Override
  public AutoPaymentListPresenter get() {
    // The constructor call has to come before the base-field setters, since they need an existing
    // instance. The constructor cannot use the router or context because neither has been set yet.
    AutoPaymentListPresenter instance = newInstance(repositoryProvider.get(), rxBusProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    BasePresenter_MembersInjector.injectPrivateRxBus(instance, privateRxBusProvider.get());
    BasePresenter_MembersInjector.injectAuthRep(instance, authRepProvider.get());
    // Each get calls every provider once, so each call produces one fully injected presenter.
    return instance;
  }

  public static AutoPaymentListPresenter_Factory create(
      Provider<PaymentRepository> repositoryProvider, Provider<RxBus> rxBusProvider,
      Provider<Router> routerProvider, Provider<Context> contextProvider,
      Provider<DataStash> dataStashProvider, Provider<RxBus> privateRxBusProvider,
      Provider<AuthRepository> authRepProvider) {
    return new AutoPaymentListPresenter_Factory(repositoryProvider, rxBusProvider, routerProvider, contextProvider, dataStashProvider, privateRxBusProvider, authRepProvider);
  }

  /**
   * This fills only the two constructor arguments. Anyone who builds the presenter through this
   * method must also inject the five base fields.
   */
  public static AutoPaymentListPresenter newInstance(PaymentRepository repository, RxBus rxBus) {
    return new AutoPaymentListPresenter(repository, rxBus);
  }
}

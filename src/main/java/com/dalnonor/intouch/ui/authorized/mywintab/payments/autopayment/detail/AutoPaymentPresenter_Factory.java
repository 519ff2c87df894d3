/*
 * Builds the detail presenter in two steps. The payment repository is passed to the constructor.
 * Then the router, context, data stash, private RxBus and auth repository are set on the
 * base-presenter fields through BasePresenter_MembersInjector. The scope metadata ties the result
 * to the fragment scope, so the surrounding component decides whether get is called once per
 * scope.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.detail;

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
public final class AutoPaymentPresenter_Factory implements Factory<AutoPaymentPresenter> {
  /**
   * This is the only dependency the presenter constructor takes. Every other provider fills an
   * inherited field once the object exists.
   */
  private final Provider<PaymentRepository> repositoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataStash> dataStashProvider;

  private final Provider<RxBus> privateRxBusProvider;

  private final Provider<AuthRepository> authRepProvider;

  public AutoPaymentPresenter_Factory(Provider<PaymentRepository> repositoryProvider,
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
  public AutoPaymentPresenter get() {
    // Construction has to come first because the base-class setters need an instance to write
    // into. Until the five calls below have run, those inherited fields are still unset.
    AutoPaymentPresenter instance = newInstance(repositoryProvider.get());
    BasePresenter_MembersInjector.injectRouter(instance, routerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectDataStash(instance, dataStashProvider.get());
    BasePresenter_MembersInjector.injectPrivateRxBus(instance, privateRxBusProvider.get());
    BasePresenter_MembersInjector.injectAuthRep(instance, authRepProvider.get());
    // Each provider is called once per get, so one get call yields one presenter with one value
    // for each dependency.
    return instance;
  }

  public static AutoPaymentPresenter_Factory create(
      Provider<PaymentRepository> repositoryProvider, Provider<Router> routerProvider,
      Provider<Context> contextProvider, Provider<DataStash> dataStashProvider,
      Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
    return new AutoPaymentPresenter_Factory(repositoryProvider, routerProvider, contextProvider, dataStashProvider, privateRxBusProvider, authRepProvider);
  }

  /**
   * Only the constructor runs here. A caller that uses this without the factory must inject the
   * five base fields itself, or the presenter will not have them.
   */
  public static AutoPaymentPresenter newInstance(PaymentRepository repository) {
    return new AutoPaymentPresenter(repository);
  }
}

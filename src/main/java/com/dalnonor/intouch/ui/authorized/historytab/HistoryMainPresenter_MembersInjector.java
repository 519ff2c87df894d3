/*
 * Sets the five base-presenter members on an existing HistoryMainPresenter. It reads each provider
 * once per injectMembers call and delegates each write to BasePresenter_MembersInjector.
 */
package com.dalnonor.intouch.ui.authorized.historytab;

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
public final class HistoryMainPresenter_MembersInjector implements MembersInjector<HistoryMainPresenter> {
    /**
     * Holds no tab router or RxBus provider, since those are constructor arguments that this
     * injector never supplies.
     */
    private final Provider<AuthRepository> authRepProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DataStash> dataStashProvider;
    private final Provider<RxBus> privateRxBusProvider;
    private final Provider<Router> routerProvider;

    /**
     * Has the same parameter list and order as ChatPresenter_MembersInjector, because both fill
     * only the shared base members.
     */
    public HistoryMainPresenter_MembersInjector(Provider<Router> routerProvider2, Provider<Context> contextProvider2, Provider<DataStash> dataStashProvider2, Provider<RxBus> privateRxBusProvider2, Provider<AuthRepository> authRepProvider2) {
        this.routerProvider = routerProvider2;
        this.contextProvider = contextProvider2;
        this.dataStashProvider = dataStashProvider2;
        this.privateRxBusProvider = privateRxBusProvider2;
        this.authRepProvider = authRepProvider2;
    }

    public static MembersInjector<HistoryMainPresenter> create(Provider<Router> routerProvider2, Provider<Context> contextProvider2, Provider<DataStash> dataStashProvider2, Provider<RxBus> privateRxBusProvider2, Provider<AuthRepository> authRepProvider2) {
        return new HistoryMainPresenter_MembersInjector(routerProvider2, contextProvider2, dataStashProvider2, privateRxBusProvider2, authRepProvider2);
    }

    @Override
    public void injectMembers(HistoryMainPresenter instance) {
        // The order matches HistoryMainPresenter_Factory.get(). If one provider throws, the
        // members after it stay unset on the instance.
        BasePresenter_MembersInjector.injectRouter(instance, this.routerProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
        BasePresenter_MembersInjector.injectDataStash(instance, this.dataStashProvider.get());
        BasePresenter_MembersInjector.injectPrivateRxBus(instance, this.privateRxBusProvider.get());
        BasePresenter_MembersInjector.injectAuthRep(instance, this.authRepProvider.get());
    }
}

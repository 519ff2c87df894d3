/*
 * Builds a HistoryMainPresenter. get() passes a tab router and an RxBus to the constructor, then
 * sets five base-presenter members through BasePresenter_MembersInjector. Each get() call asks
 * every provider again and returns a new instance; the scope annotation is only metadata here.
 */
package com.dalnonor.intouch.ui.authorized.historytab;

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

@DaggerGenerated
@ScopeMetadata("com.dalnonor.intouch.di.annotation.FragmentScope")
@QualifierMetadata("com.dalnonor.intouch.di.annotation.TabRouter")
public final class HistoryMainPresenter_Factory implements Factory<HistoryMainPresenter> {
    private final Provider<AuthRepository> authRepProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DataStash> dataStashProvider;
    private final Provider<RxBus> privateRxBusProvider;
    private final Provider<Router> routerProvider;
    private final Provider<RxBus> rxBusProvider;
    /**
     * Feeds the constructor's first argument, while routerProvider feeds the base-class router
     * member. Both are Router, so swapping them still compiles.
     */
    private final Provider<Router> tabRouterProvider;

    /**
     * The parameter order starts with tabRouter, unlike ChatPresenter_Factory, which starts with
     * rxBus; keep callers aligned with this list.
     */
    public HistoryMainPresenter_Factory(Provider<Router> tabRouterProvider2, Provider<RxBus> rxBusProvider2, Provider<Router> routerProvider2, Provider<Context> contextProvider2, Provider<DataStash> dataStashProvider2, Provider<RxBus> privateRxBusProvider2, Provider<AuthRepository> authRepProvider2) {
        this.tabRouterProvider = tabRouterProvider2;
        this.rxBusProvider = rxBusProvider2;
        this.routerProvider = routerProvider2;
        this.contextProvider = contextProvider2;
        this.dataStashProvider = dataStashProvider2;
        this.privateRxBusProvider = privateRxBusProvider2;
        this.authRepProvider = authRepProvider2;
    }

    public static HistoryMainPresenter_Factory create(Provider<Router> tabRouterProvider2, Provider<RxBus> rxBusProvider2, Provider<Router> routerProvider2, Provider<Context> contextProvider2, Provider<DataStash> dataStashProvider2, Provider<RxBus> privateRxBusProvider2, Provider<AuthRepository> authRepProvider2) {
        return new HistoryMainPresenter_Factory(tabRouterProvider2, rxBusProvider2, routerProvider2, contextProvider2, dataStashProvider2, privateRxBusProvider2, authRepProvider2);
    }

    /**
     * Gives an instance without the base members, which must be set afterwards, as get() does.
     */
    public static HistoryMainPresenter newInstance(Router tabRouter, RxBus rxBus) {
        return new HistoryMainPresenter(tabRouter, rxBus);
    }

    @Override
    public HistoryMainPresenter get() {
        // The router, context, data stash, private bus and auth repository reach the instance only
        // after construction, so the HistoryMainPresenter constructor cannot rely on them.
        HistoryMainPresenter instance = newInstance(this.tabRouterProvider.get(), this.rxBusProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.routerProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
        BasePresenter_MembersInjector.injectDataStash(instance, this.dataStashProvider.get());
        BasePresenter_MembersInjector.injectPrivateRxBus(instance, this.privateRxBusProvider.get());
        BasePresenter_MembersInjector.injectAuthRep(instance, this.authRepProvider.get());
        return instance;
    }
}

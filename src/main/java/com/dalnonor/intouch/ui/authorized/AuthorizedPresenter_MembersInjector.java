/*
 * Sets the five base-presenter fields, router, context, dataStash, privateRxBus and authRep, on an
 * AuthorizedPresenter that already exists, delegating each one to BasePresenter_MembersInjector.
 * It repeats the field phase of AuthorizedPresenter_Factory.get but leaves the constructor
 * dependencies alone. It therefore only completes a presenter whose constructor arguments were
 * supplied elsewhere.
 */
package com.dalnonor.intouch.ui.authorized;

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
public final class AuthorizedPresenter_MembersInjector implements MembersInjector<AuthorizedPresenter> {
    /**
     * None of these Providers targets a field of AuthorizedPresenter's own; all five go through
     * BasePresenter_MembersInjector.
     */
    private final Provider<AuthRepository> authRepProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DataStash> dataStashProvider;
    private final Provider<RxBus> privateRxBusProvider;
    private final Provider<Router> routerProvider;

    public AuthorizedPresenter_MembersInjector(Provider<Router> routerProvider, Provider<Context> contextProvider, Provider<DataStash> dataStashProvider, Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
        this.routerProvider = routerProvider;
        this.contextProvider = contextProvider;
        this.dataStashProvider = dataStashProvider;
        this.privateRxBusProvider = privateRxBusProvider;
        this.authRepProvider = authRepProvider;
    }

    public static MembersInjector<AuthorizedPresenter> create(Provider<Router> routerProvider, Provider<Context> contextProvider, Provider<DataStash> dataStashProvider, Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
        return new AuthorizedPresenter_MembersInjector(routerProvider, contextProvider, dataStashProvider, privateRxBusProvider, authRepProvider);
    }

    @Override
    public void injectMembers(AuthorizedPresenter instance) {
        // Fields are set in the order router, context, dataStash, privateRxBus, authRep. If one
        // Provider throws, the fields already written remain set and the later ones stay unset.
        BasePresenter_MembersInjector.injectRouter(instance, this.routerProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
        BasePresenter_MembersInjector.injectDataStash(instance, this.dataStashProvider.get());
        BasePresenter_MembersInjector.injectPrivateRxBus(instance, this.privateRxBusProvider.get());
        BasePresenter_MembersInjector.injectAuthRep(instance, this.authRepProvider.get());
    }
}

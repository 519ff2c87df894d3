/*
 * Fills the five members a ChatPresenter inherits from its base presenter on an already-built
 * instance. It takes a fresh value from each provider per call and delegates each write to
 * BasePresenter_MembersInjector.
 */
package com.dalnonor.intouch.ui.authorized.chat;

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
public final class ChatPresenter_MembersInjector implements MembersInjector<ChatPresenter> {
    /**
     * Unlike ChatPresenter_Factory, holds no repository, tab router, RxBus or permission provider,
     * since those go to the constructor.
     */
    private final Provider<AuthRepository> authRepProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DataStash> dataStashProvider;
    private final Provider<RxBus> privateRxBusProvider;
    private final Provider<Router> routerProvider;

    /**
     * Needs none of the four constructor values; it works on an instance built elsewhere, for
     * example through ChatPresenter_Factory.newInstance.
     */
    public ChatPresenter_MembersInjector(Provider<Router> routerProvider2, Provider<Context> contextProvider2, Provider<DataStash> dataStashProvider2, Provider<RxBus> privateRxBusProvider2, Provider<AuthRepository> authRepProvider2) {
        this.routerProvider = routerProvider2;
        this.contextProvider = contextProvider2;
        this.dataStashProvider = dataStashProvider2;
        this.privateRxBusProvider = privateRxBusProvider2;
        this.authRepProvider = authRepProvider2;
    }

    public static MembersInjector<ChatPresenter> create(Provider<Router> routerProvider2, Provider<Context> contextProvider2, Provider<DataStash> dataStashProvider2, Provider<RxBus> privateRxBusProvider2, Provider<AuthRepository> authRepProvider2) {
        return new ChatPresenter_MembersInjector(routerProvider2, contextProvider2, dataStashProvider2, privateRxBusProvider2, authRepProvider2);
    }

    @Override
    public void injectMembers(ChatPresenter instance) {
        // Runs in the same order as ChatPresenter_Factory.get(): router, context, data stash,
        // private bus, auth repository. A provider that throws stops the sequence and leaves the
        // later members unset.
        BasePresenter_MembersInjector.injectRouter(instance, this.routerProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
        BasePresenter_MembersInjector.injectDataStash(instance, this.dataStashProvider.get());
        BasePresenter_MembersInjector.injectPrivateRxBus(instance, this.privateRxBusProvider.get());
        BasePresenter_MembersInjector.injectAuthRep(instance, this.authRepProvider.get());
    }
}

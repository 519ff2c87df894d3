/*
 * Builds a ChatPresenter in two steps. First, get() pulls four values from providers and passes
 * them to the constructor. Then it pulls five more and hands them to
 * BasePresenter_MembersInjector. The factory only holds providers and asks each for a value on
 * every get() call. The scope and qualifier annotations on the class are metadata, and the code
 * here does no caching.
 */
package com.dalnonor.intouch.ui.authorized.chat;

import android.content.Context;

import com.github.terrakok.cicerone.Router;
import com.dalnonor.intouch.data.DataStash;
import com.dalnonor.intouch.network.repository.AuthRepository;
import com.dalnonor.intouch.network.repository.UserRepository;
import com.dalnonor.intouch.tools.WinPermission;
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
public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
    /**
     * Fields are listed alphabetically, but the constructor takes them in a different order, so
     * callers must follow the parameter list, not this list.
     */
    private final Provider<AuthRepository> authRepProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DataStash> dataStashProvider;
    private final Provider<RxBus> privateRxBusProvider;
    private final Provider<UserRepository> repositoryProvider;
    private final Provider<Router> routerProvider;
    /**
     * There are two RxBus providers and two Router providers. The rxBus and tabRouter ones feed
     * the constructor, and the privateRxBus and router ones go to the base-class injection, so
     * mixing them up compiles but wires the wrong instance.
     */
    private final Provider<RxBus> rxBusProvider;
    private final Provider<Router> tabRouterProvider;
    private final Provider<WinPermission> winPermissionProvider;

    public ChatPresenter_Factory(Provider<RxBus> rxBusProvider2, Provider<UserRepository> repositoryProvider2, Provider<Router> tabRouterProvider2, Provider<WinPermission> winPermissionProvider2, Provider<Router> routerProvider2, Provider<Context> contextProvider2, Provider<DataStash> dataStashProvider2, Provider<RxBus> privateRxBusProvider2, Provider<AuthRepository> authRepProvider2) {
        this.rxBusProvider = rxBusProvider2;
        this.repositoryProvider = repositoryProvider2;
        this.tabRouterProvider = tabRouterProvider2;
        this.winPermissionProvider = winPermissionProvider2;
        this.routerProvider = routerProvider2;
        this.contextProvider = contextProvider2;
        this.dataStashProvider = dataStashProvider2;
        this.privateRxBusProvider = privateRxBusProvider2;
        this.authRepProvider = authRepProvider2;
    }

    public static ChatPresenter_Factory create(Provider<RxBus> rxBusProvider2, Provider<UserRepository> repositoryProvider2, Provider<Router> tabRouterProvider2, Provider<WinPermission> winPermissionProvider2, Provider<Router> routerProvider2, Provider<Context> contextProvider2, Provider<DataStash> dataStashProvider2, Provider<RxBus> privateRxBusProvider2, Provider<AuthRepository> authRepProvider2) {
        return new ChatPresenter_Factory(rxBusProvider2, repositoryProvider2, tabRouterProvider2, winPermissionProvider2, routerProvider2, contextProvider2, dataStashProvider2, privateRxBusProvider2, authRepProvider2);
    }

    /**
     * Takes only the constructor arguments, so an instance made here lacks the five base members
     * until something such as ChatPresenter_MembersInjector fills them.
     */
    public static ChatPresenter newInstance(RxBus rxBus, UserRepository repository, Router tabRouter, WinPermission winPermission) {
        return new ChatPresenter(rxBus, repository, tabRouter, winPermission);
    }

    @Override
    public ChatPresenter get() {
        // The base members are set only after the constructor returns, so the ChatPresenter
        // constructor cannot use the router, context, data stash, private bus or auth repository.
        ChatPresenter instance = newInstance(this.rxBusProvider.get(), this.repositoryProvider.get(), this.tabRouterProvider.get(), this.winPermissionProvider.get());
        BasePresenter_MembersInjector.injectRouter(instance, this.routerProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
        BasePresenter_MembersInjector.injectDataStash(instance, this.dataStashProvider.get());
        BasePresenter_MembersInjector.injectPrivateRxBus(instance, this.privateRxBusProvider.get());
        BasePresenter_MembersInjector.injectAuthRep(instance, this.authRepProvider.get());
        return instance;
    }
}

/*
 * Assembles an AuthorizedPresenter in two phases: six dependencies go through the constructor via
 * newInstance, then five more are written into fields through BasePresenter_MembersInjector. get
 * runs both phases on every call and fetches from all eleven Providers, so each call yields a
 * fresh presenter. There are two Router Providers and two AuthRepository Providers because the
 * constructor and the base-class fields take separate bindings.
 */
package com.dalnonor.intouch.ui.authorized;

import android.content.Context;

import com.github.terrakok.cicerone.Router;
import com.dalnonor.intouch.data.DataStash;
import com.dalnonor.intouch.db.repository.BlockRepository;
import com.dalnonor.intouch.network.repository.AuthRepository;
import com.dalnonor.intouch.network.repository.InfoRepository;
import com.dalnonor.intouch.push.notification_manager.PushManager;
import com.dalnonor.intouch.ui.base.BasePresenter_MembersInjector;
import com.dalnonor.intouch.utils.RxBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata({"com.dalnonor.intouch.di.annotation.TabRouter"})
@ScopeMetadata("com.dalnonor.intouch.di.annotation.FragmentScope")
public final class AuthorizedPresenter_Factory implements Factory<AuthorizedPresenter> {
    private final Provider<AuthRepository> authRepProvider;
    private final Provider<BlockRepository> blockRepositoryProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DataStash> dataStashProvider;
    private final Provider<InfoRepository> infoRepositoryProvider;
    // Feeds the constructor. It is distinct from routerProvider, which fills the base-class router
    // field, and the two may supply different Router objects.
    private final Provider<Router> mainTabRouterProvider;
    // Supplies the constructor's AuthRepository. authRepProvider separately fills the base-class
    // authRep field, so the presenter holds two references whether or not they point to the same
    // object.
    private final Provider<AuthRepository> repositoryProvider;
    // The two RxBus Providers split the same way: rxBusProvider goes to the constructor, and this
    // one goes to the base-class privateRxBus field.
    private final Provider<RxBus> privateRxBusProvider;
    private final Provider<PushManager> pushManagerProvider;
    private final Provider<Router> routerProvider;
    private final Provider<RxBus> rxBusProvider;

    // Takes the eleven Providers in the order get consumes them: first the six constructor
    // arguments, then the five injected fields.
    public AuthorizedPresenter_Factory(Provider<Router> mainTabRouterProvider, Provider<AuthRepository> repositoryProvider, Provider<InfoRepository> infoRepositoryProvider, Provider<RxBus> rxBusProvider, Provider<PushManager> pushManagerProvider, Provider<BlockRepository> blockRepositoryProvider, Provider<Router> routerProvider, Provider<Context> contextProvider, Provider<DataStash> dataStashProvider, Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
        this.mainTabRouterProvider = mainTabRouterProvider;
        this.repositoryProvider = repositoryProvider;
        this.infoRepositoryProvider = infoRepositoryProvider;
        this.rxBusProvider = rxBusProvider;
        this.pushManagerProvider = pushManagerProvider;
        this.blockRepositoryProvider = blockRepositoryProvider;
        this.routerProvider = routerProvider;
        this.contextProvider = contextProvider;
        this.dataStashProvider = dataStashProvider;
        this.privateRxBusProvider = privateRxBusProvider;
        this.authRepProvider = authRepProvider;
    }

    public static AuthorizedPresenter_Factory create(Provider<Router> mainTabRouterProvider, Provider<AuthRepository> repositoryProvider, Provider<InfoRepository> infoRepositoryProvider, Provider<RxBus> rxBusProvider, Provider<PushManager> pushManagerProvider, Provider<BlockRepository> blockRepositoryProvider, Provider<Router> routerProvider, Provider<Context> contextProvider, Provider<DataStash> dataStashProvider, Provider<RxBus> privateRxBusProvider, Provider<AuthRepository> authRepProvider) {
        return new AuthorizedPresenter_Factory(mainTabRouterProvider, repositoryProvider, infoRepositoryProvider, rxBusProvider, pushManagerProvider, blockRepositoryProvider, routerProvider, contextProvider, dataStashProvider, privateRxBusProvider, authRepProvider);
    }

    // Takes only the constructor dependencies. A presenter built here alone lacks router, context,
    // dataStash, privateRxBus and authRep until the base-class injections run.
    public static AuthorizedPresenter newInstance(Router router, AuthRepository authRepository, InfoRepository infoRepository, RxBus rxBus, PushManager pushManager, BlockRepository blockRepository) {
        return new AuthorizedPresenter(router, authRepository, infoRepository, rxBus, pushManager, blockRepository);
    }

    @Override
    public AuthorizedPresenter get() {
        AuthorizedPresenter instance = newInstance(this.mainTabRouterProvider.get(), this.repositoryProvider.get(), this.infoRepositoryProvider.get(), this.rxBusProvider.get(), this.pushManagerProvider.get(), this.blockRepositoryProvider.get());
        // Field injection has to follow construction because it writes into the object newInstance
        // returned. Any code in the constructor that reads these fields sees them unset.
        BasePresenter_MembersInjector.injectRouter(instance, this.routerProvider.get());
        BasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
        BasePresenter_MembersInjector.injectDataStash(instance, this.dataStashProvider.get());
        BasePresenter_MembersInjector.injectPrivateRxBus(instance, this.privateRxBusProvider.get());
        // authRep is written last, so if an earlier Provider throws, the presenter is never
        // returned and this field is never set.
        BasePresenter_MembersInjector.injectAuthRep(instance, this.authRepProvider.get());
        return instance;
    }
}

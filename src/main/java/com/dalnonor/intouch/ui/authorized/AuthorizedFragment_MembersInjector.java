/*
 * Populates three fields of an existing AuthorizedFragment: a tab NavigatorHolder, an
 * AnimationHelper and an AuthorizedPresenter, each pulled from its own Provider. injectMembers
 * sets them in a fixed order, navigator holder first, then animator, then presenter. The static
 * inject methods let other code set any one field directly. The navigator holder is the only
 * qualified dependency and is tied to the main tab router.
 */
package com.dalnonor.intouch.ui.authorized;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.dalnonor.intouch.di.annotation.AppTabRouterValue;
import com.dalnonor.intouch.di.annotation.TabRouter;
import com.dalnonor.intouch.utils.AnimationHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata({"com.dalnonor.intouch.di.annotation.TabRouter"})
public final class AuthorizedFragment_MembersInjector implements MembersInjector<AuthorizedFragment> {
    private final Provider<AnimationHelper> animatorProvider;
    private final Provider<AuthorizedPresenter> presenterProvider;
    // Must supply the holder bound under TabRouter with the MAIN value, not an unqualified
    // NavigatorHolder.
    private final Provider<NavigatorHolder> tabNavigatorHolderProvider;

    // The constructor parameter order differs from the field declaration order, and create
    // forwards its arguments in this same order.
    public AuthorizedFragment_MembersInjector(Provider<NavigatorHolder> tabNavigatorHolderProvider, Provider<AnimationHelper> animatorProvider, Provider<AuthorizedPresenter> presenterProvider) {
        this.tabNavigatorHolderProvider = tabNavigatorHolderProvider;
        this.animatorProvider = animatorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AuthorizedFragment> create(Provider<NavigatorHolder> tabNavigatorHolderProvider, Provider<AnimationHelper> animatorProvider, Provider<AuthorizedPresenter> presenterProvider) {
        return new AuthorizedFragment_MembersInjector(tabNavigatorHolderProvider, animatorProvider, presenterProvider);
    }

    @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.AuthorizedFragment.animator")
    public static void injectAnimator(AuthorizedFragment instance, AnimationHelper animationHelper) {
        instance.animator = animationHelper;
    }

    @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.AuthorizedFragment.presenter")
    public static void injectPresenter(AuthorizedFragment instance, AuthorizedPresenter authorizedPresenter) {
        instance.presenter = authorizedPresenter;
    }

    @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.AuthorizedFragment.tabNavigatorHolder")
    @TabRouter(AppTabRouterValue.MAIN)
    public static void injectTabNavigatorHolder(AuthorizedFragment instance, NavigatorHolder navigatorHolder) {
        instance.tabNavigatorHolder = navigatorHolder;
    }

    @Override
    public void injectMembers(AuthorizedFragment instance) {
        // Each Provider is asked during this call, so the presenter is resolved last. If an
        // earlier Provider throws, the fields after it stay unset.
        injectTabNavigatorHolder(instance, this.tabNavigatorHolderProvider.get());
        injectAnimator(instance, this.animatorProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
    }
}

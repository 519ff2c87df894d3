/*
 * Fills three fields of a HistoryMainFragment: its presenter, an animation helper and a navigator
 * holder. injectMembers asks each provider for a value once per call, in that order. It writes
 * each value through a static helper per field, which other code can also call to set a single
 * field.
 */
package com.dalnonor.intouch.ui.authorized.historytab;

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
public final class HistoryMainFragment_MembersInjector implements MembersInjector<HistoryMainFragment> {
    private final Provider<AnimationHelper> animatorProvider;
    private final Provider<HistoryMainPresenter> presenterProvider;
    // Supplies the holder bound under the TabRouter qualifier with the HISTORY value, not an
    // unqualified NavigatorHolder; the qualifier on injectTabNavigatorHolder records this.
    private final Provider<NavigatorHolder> tabNavigatorHolderProvider;

    public HistoryMainFragment_MembersInjector(Provider<HistoryMainPresenter> presenterProvider2, Provider<AnimationHelper> animatorProvider2, Provider<NavigatorHolder> tabNavigatorHolderProvider2) {
        this.presenterProvider = presenterProvider2;
        this.animatorProvider = animatorProvider2;
        this.tabNavigatorHolderProvider = tabNavigatorHolderProvider2;
    }

    public static MembersInjector<HistoryMainFragment> create(Provider<HistoryMainPresenter> presenterProvider2, Provider<AnimationHelper> animatorProvider2, Provider<NavigatorHolder> tabNavigatorHolderProvider2) {
        return new HistoryMainFragment_MembersInjector(presenterProvider2, animatorProvider2, tabNavigatorHolderProvider2);
    }

    @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.historytab.HistoryMainFragment.animator")
    public static void injectAnimator(HistoryMainFragment instance, AnimationHelper animator) {
        instance.animator = animator;
    }

    @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.historytab.HistoryMainFragment.presenter")
    public static void injectPresenter(HistoryMainFragment instance, HistoryMainPresenter presenter) {
        instance.presenter = presenter;
    }

    // The qualifier here only documents the binding. The value written is whatever the provider
    // passed to the constructor returns.
    @TabRouter(AppTabRouterValue.HISTORY)
    @InjectedFieldSignature("com.dalnonor.intouch.ui.authorized.historytab.HistoryMainFragment.tabNavigatorHolder")
    public static void injectTabNavigatorHolder(HistoryMainFragment instance, NavigatorHolder tabNavigatorHolder) {
        instance.tabNavigatorHolder = tabNavigatorHolder;
    }

    @Override
    public void injectMembers(HistoryMainFragment instance) {
        // Each call gets a fresh value from every provider, so injecting the same fragment twice
        // replaces all three fields.
        injectPresenter(instance, this.presenterProvider.get());
        injectAnimator(instance, this.animatorProvider.get());
        injectTabNavigatorHolder(instance, this.tabNavigatorHolderProvider.get());
    }
}

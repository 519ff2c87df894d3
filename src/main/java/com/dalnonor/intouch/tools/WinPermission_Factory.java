/*
 * Builds WinPermission objects from a Fragment and a Context, both drawn from Providers when get
 * runs. The metadata ties the Context to the FragmentContext qualifier and the binding to
 * FragmentScope, so the binding belongs to the fragment-level scope, not the application one.
 */
package com.dalnonor.intouch.tools;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("com.dalnonor.intouch.di.annotation.FragmentContext")
@ScopeMetadata("com.dalnonor.intouch.di.annotation.FragmentScope")
public final class WinPermission_Factory implements Factory<WinPermission> {
    private final Provider<Context> contextProvider;
    private final Provider<Fragment> fragmentProvider;

    public WinPermission_Factory(Provider<Fragment> fragmentProvider, Provider<Context> contextProvider) {
        this.fragmentProvider = fragmentProvider;
        this.contextProvider = contextProvider;
    }

    public static WinPermission_Factory create(Provider<Fragment> fragmentProvider, Provider<Context> contextProvider) {
        return new WinPermission_Factory(fragmentProvider, contextProvider);
    }

    public static WinPermission newInstance(Fragment fragment, Context context) {
        return new WinPermission(fragment, context);
    }

    @Override
    public WinPermission get() {
        // Fragment is fetched before Context, following the constructor's parameter order.
        return newInstance(this.fragmentProvider.get(), this.contextProvider.get());
    }
}
